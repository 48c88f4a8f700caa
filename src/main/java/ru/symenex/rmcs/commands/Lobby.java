/*
 * Implements /lobby (alias l), which sends the player through the proxy helper to the server named
 * by MainClass.getLobbyName.
 */
package ru.symenex.rmcs.commands;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.symenex.rmcs.MainClass;
import ru.symenex.rmcs.utils.UtilBungee;

import sexy.kostya.mineos.perms.PermissionGroup;

public class Lobby extends SpigotCommand {

    public Lobby() {
        super("lobby", PermissionGroup.PLAYER, "/lobby", "l");
        unavailableFromConsole();
    }

    @Override
    public void handle(CommandSender sender, String cmd, String[] args) {
        // The cast is safe because console senders are rejected in execute.
        UtilBungee.sendPlayer((Player) sender, MainClass.getLobbyName());
    }
}
