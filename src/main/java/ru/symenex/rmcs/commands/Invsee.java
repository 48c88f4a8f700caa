/*
 * Implements /invsee, which opens an online player's inventory to the sender. The sender is
 * refused when the target's main permission group ranks higher.
 */
package ru.symenex.rmcs.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.symenex.rmcs.player.RPlayer;

import sexy.kostya.mineos.perms.PermissionGroup;

public class Invsee extends SpigotCommand {

    public Invsee() {
        super("invsee", PermissionGroup.MODERATOR, "/invsee <ник игрока>");
        unavailableFromConsole();
    }

    @Override
    public void handle(CommandSender sender, String cmd, String[] args) {
        if (args.length == 0) {
            notEnoughArguments(sender);
            return;
        }
        final Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            isNotOnline(sender);
            return;
        }
        // Group ids are compared numerically, and equal ids are allowed. For example, a sender
        // with id 3 against a target with id 5 is refused, while 5 against 3 passes.
        if (RPlayer.get(sender).getMainPermissionGroup().getId()
                < RPlayer.get(target).getMainPermissionGroup().getId()) {
            cantAffect(sender);
            return;
        }
        ((Player) sender).openInventory(target.getInventory());
    }
}
