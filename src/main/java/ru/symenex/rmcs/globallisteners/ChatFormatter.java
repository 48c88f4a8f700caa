/*
 * Lobby players earn a first-message achievement, and every chat message is replaced by a
 * broadcast built from the sender's colored name. The LOWEST handler runs before the HIGHEST one
 * cancels the event, so the achievement is granted even though Bukkit's own chat delivery is
 * suppressed and the broadcast goes straight to each online player.
 */
package ru.symenex.rmcs.globallisteners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.symenex.rmcs.MainClass;
import ru.symenex.rmcs.player.RPlayer;
import ru.symenex.rmcs.servertypes.ServerType;
import ru.symenex.rmcs.utils.RListener;
import ru.symenex.rmcs.utils.Task;
import ru.symenex.rmcs.utils.UtilChat;
import ru.symenex.rmcs.utils.UtilPlayer;

import sexy.kostya.mineos.achievements.Achievement;

public class ChatFormatter extends RListener {

    @EventHandler(priority = EventPriority.LOWEST)
    public void onChatBasedCommandsExecution(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        if (MainClass.getServerType() == ServerType.LOBBY) {
            // The achievement is granted inside Task.schedule rather than directly in the async
            // chat handler.
            Task.schedule(() -> RPlayer.get(p).getAchievements().addAchievement(Achievement.FIRST_MESSAGE));
        }
    }

    /**
     * ignoreCancelled means a message already cancelled by an earlier handler is not broadcast at
     * all.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
    public void onAsyncPlayerChat(AsyncPlayerChatEvent e) {
        e.setCancelled(true);
        String msg = e.getMessage();
        Player p = e.getPlayer();
        RPlayer rp = RPlayer.get(p);
        // Only rich players get color codes in their message translated; for others a typed "&c"
        // stays literal text after the "name: " prefix.
        String fmsg = UtilChat.c("%s&8: &r", rp.getColoredName()) + (rp.isRich() ? UtilChat.c(msg) : msg);
        UtilPlayer.getOnlinePlayers().forEach(pl -> pl.sendMessage(fmsg));
    }
}
