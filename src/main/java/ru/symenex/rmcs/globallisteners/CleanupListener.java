package ru.symenex.rmcs.globallisteners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerQuitEvent;

import ru.symenex.rmcs.player.RPlayer;
import ru.symenex.rmcs.utils.RListener;

public class CleanupListener extends RListener {

    /**
     * MONITOR runs after every other quit handler, so they still find the cached data; the next
     * join then reads it from the database afresh.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onQuit(PlayerQuitEvent e) {
        // Null when nothing is cached for this player, so there is nothing to drop.
        RPlayer rp = RPlayer.getIfPresent(e.getPlayer());
        if (rp != null) {
            rp.invalidate();
        }
    }
}
