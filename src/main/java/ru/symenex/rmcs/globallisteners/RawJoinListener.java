/*
 * Clears the vanilla join and quit messages at LOWEST priority, so listeners running later can
 * still set their own.
 */
package ru.symenex.rmcs.globallisteners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import ru.symenex.rmcs.utils.RListener;

public class RawJoinListener extends RListener {
    
    @EventHandler(priority = EventPriority.LOWEST)
    public void onQuit(PlayerQuitEvent e) {
        e.setQuitMessage(null);
    }
    
    @EventHandler(priority = EventPriority.LOWEST)
    public void onJoin(PlayerJoinEvent e) {
        e.setJoinMessage(null);
    }
}
