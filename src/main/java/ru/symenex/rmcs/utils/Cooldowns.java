/*
 * Tracks per-player, per-key cooldowns in memory, keyed by the Player object. A player's entries
 * are dropped when they quit, but only once an instance has been constructed and thereby
 * registered as a listener.
 */
package ru.symenex.rmcs.utils;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerQuitEvent;

public class Cooldowns extends RListener {

    private static final Map<Player, Map<String, Long>> cooldowns = new HashMap<>();

    /**
     * Returns 0 and restarts the timer when more than secondsDelay seconds have passed, else the
     * whole seconds left. For example, a delay of 10 with 3500 ms elapsed gives 10 - 3 = 7. A key
     * never used counts from time 0, so it passes.
     */
    public static long check(Player p, String cooldown, long secondsDelay) {
        Map<String, Long> cools = cooldowns.computeIfAbsent(p, k -> new HashMap<>());
        long current = System.currentTimeMillis();
        Long previous = cools.get(cooldown);
        if(previous == null) previous = 0L;
        if(current - previous > secondsDelay*1000) {
            cools.put(cooldown, current);
            return 0;
        } else return secondsDelay - (current-previous)/1000;
    }

    /**
     * Dropping the key lets the next check pass at once.
     */
    public static void uncheck(Player p, String cooldown) {
        Map<String, Long> cools = cooldowns.get(p);
        if(cools != null) cools.remove(cooldown);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        cooldowns.remove(e.getPlayer());
    }

}
