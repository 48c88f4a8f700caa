/*
 * Implements /god, a per-player damage immunity toggle kept in a static set. The command adds or
 * removes the sender. A listener cancels every damage event aimed at a player in the set, and
 * drops players from it when they quit.
 */
package ru.symenex.rmcs.commands;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import ru.symenex.rmcs.utils.RListener;

import sexy.kostya.mineos.perms.PermissionGroup;

public class God extends SpigotCommand {

    /**
     * Static set shared between the command and the listener; it holds the players whose incoming
     * damage is cancelled.
     */
    private static final Set<Player> godMode = new HashSet<>();

    public God() {
        super("god", PermissionGroup.MODERATOR, "/god");
        new GodListener();
        unavailableFromConsole();
    }

    @Override
    public void handle(CommandSender sender, String cmd, String[] args) {
        // The cast is safe because unavailableFromConsole makes execute reject console senders
        // before handle runs.
        final Player p = (Player) sender;
        // remove returns true only if the player was present, so this one call both tests the
        // state and turns it off.
        if (godMode.remove(p)) {
            send(p, "&aВы вышли из режима бессмертия.");
        } else {
            godMode.add(p);
            send(p, "&aВы вошли в режим бессмертия.");
        }
    }

    private static class GodListener extends RListener {

        @EventHandler
        public void onQuit(PlayerQuitEvent e) {
            godMode.remove(e.getPlayer());
        }

        /**
         * Cancelling at LOWEST means most later handlers already see the event as cancelled.
         */
        @EventHandler(priority = EventPriority.LOWEST)
        public void onEntityDamageLowest(EntityDamageEvent e) {
            if (e.getEntity() instanceof Player && godMode.contains(e.getEntity())) {
                e.setCancelled(true);
            }
        }

        /**
         * Runs at HIGH only if the event is still uncancelled, meaning a handler in between
         * uncancelled it, and cancels it again.
         */
        @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGH)
        public void onEntityDamageHighest(EntityDamageEvent e) {
            if (e.getEntity() instanceof Player && godMode.contains(e.getEntity())) {
                e.setCancelled(true);
            }
        }
    }
}
