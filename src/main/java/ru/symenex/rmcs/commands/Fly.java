/*
 * Handles /fly, which switches a player's flight on or off. With no argument the sender toggles
 * their own flight; with one argument a moderator or the console toggles the named online player.
 * Each toggle looks at getAllowFlight and flips both allowFlight and flying together. Both the
 * sender and the target are told the result.
 */
package ru.symenex.rmcs.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.symenex.rmcs.MainClass;
import ru.symenex.rmcs.player.RPlayer;
import ru.symenex.rmcs.utils.UtilChat;

import sexy.kostya.mineos.perms.PermissionGroup;

public class Fly extends SpigotCommand {

    public Fly() {
        super("fly", PermissionGroup.ADMINISTRATOR, "/fly");
    }

    @Override
    public void handle(CommandSender sender, String cmd, String[] args) {
        // Reached only by the console without exactly one argument; the console has no body of its
        // own, so it must always name a player.
        if (args.length != 1 && !(sender instanceof Player)) {
            UtilChat.ps("Команды", sender, "&4Console, you can't fly!");
        } else if (args.length == 1 && sender instanceof Player && !RPlayer.get(sender).isModerator()) {
            send(sender, "&cВы не можете менять режим полета другим игрокам.");
        } else if (args.length == 0) {
            // Outside the lobby server only moderators may toggle their own flight.
            if (!MainClass.isLobbyServer() && !RPlayer.get(sender).isModerator()) {
                send(sender, "&cВы не можете использовать эту команду на игровых серверах.");
                return;
            }
            final Player p = (Player) sender;
            if (p.getAllowFlight()) {
                // Flying is cleared before the permission is removed; in the other branch
                // allowFlight is set first, because Bukkit's setFlying(true) throws when flight is
                // not allowed.
                p.setFlying(false);
                p.setAllowFlight(false);
                send(p, "&aВы больше не можете летать.");
            } else {
                p.setAllowFlight(true);
                p.setFlying(true);
                send(p, "&aВы парите!");
            }
        } else {
            // Extra arguments past the first are ignored. For example, "/fly Steve x" from a
            // moderator still toggles Steve.
            final Player p = Bukkit.getPlayer(args[0]);
            if (p == null) {
                isNotOnline(sender);
                return;
            }
            if (p.getAllowFlight()) {
                p.setFlying(false);
                p.setAllowFlight(false);
                // When a player targets themselves, the by-name check skips the confirmation so
                // that they get only one message.
                if (!p.getName().equals(sender.getName())) {
                    send(sender, "%s &aбольше не может летать.",
                            RPlayer.get(p).getColoredName());
                }
                send(p, "&aВы больше не можете летать.");
            } else {
                p.setAllowFlight(true);
                p.setFlying(true);
                if (!p.getName().equals(sender.getName())) {
                    send(sender, "&aТеперь %s &aможет летать!",
                            RPlayer.get(p).getColoredName());
                }
                send(p, "&aВы парите!");
            }
        }
    }
}
