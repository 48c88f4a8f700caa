package ru.symenex.rmcs.commands;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.symenex.rmcs.globallisteners.Spawner;

import sexy.kostya.mineos.perms.PermissionGroup;

public class SetSpawn extends SpigotCommand {

    public SetSpawn() {
        // Only the ADMINISTRATOR permission group may run this command.
        super("setspawn", PermissionGroup.ADMINISTRATOR, "/setspawn");
        unavailableFromConsole();
    }

    @Override
    public void handle(CommandSender sender, String cmd, String[] args) {
        // The cast cannot fail, because console use is blocked in the constructor.
        final Location loc = ((Player) sender).getLocation();
        // Spawner gets the whole Location, while the message shows only the world and block
        // coordinates.
        Spawner.updateSpawn(loc);
        send(sender, "&aТочка спавна установлена: &b%s &7(&b%d&7;&b%d&7;&b%d&7)&a.",
                loc.getWorld().getName(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
    }
}
