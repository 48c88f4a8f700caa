/*
 * Implements /ping, which shows the sender's own latency or that of a named online player. The
 * value is colour-coded by getPingString.
 */
package ru.symenex.rmcs.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.symenex.rmcs.player.RPlayer;
import ru.symenex.rmcs.utils.UtilPlayer;

import sexy.kostya.mineos.perms.PermissionGroup;

public class Ping extends SpigotCommand {

    public Ping() {
        super("ping", PermissionGroup.PLAYER, "/ping [player]");
        unavailableFromConsole();
    }

    @Override
    public void handle(CommandSender sender, String cmd, String[] args) {
        RPlayer.get(sender);
        if (args.length == 0) {
            send(sender, "&eВаш пинг: %sмс&e.", getPingString(UtilPlayer.getPing((Player) sender)));
            return;
        }
        final Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            isNotOnline(sender);
            return;
        }
        // Shows the target's plain name rather than the coloured name.
        send(sender, "&eПинг %s&e: %sмс&e.", target.getName(), getPingString(UtilPlayer.getPing(target)));
    }

    /**
     * Builds a colour code followed by the number. A non-positive ping is replaced with 10000, so
     * it falls into the last, worst band. For example, 120 gives "&e120", and 0 gives "&410000".
     */
    private String getPingString(int ping) {
        if (ping <= 0) {
            ping = 10_000;
        }
        return String.format("%s%d",
                ping < 25 ? "&2"
                : ping < 100 ? "&a"
                : ping < 500 ? "&e"
                : ping < 1000 ? "&6"
                : ping < 2000 ? "&c"
                : "&4",
                ping);
    }

}
