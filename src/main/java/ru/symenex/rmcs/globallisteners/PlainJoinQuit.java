/*
 * Handles login, join and quit. Logins are refused while the server name is still "unknown" or
 * when an online player already has the same visible name. On join, preloading runs first (LOWEST)
 * and schedules achievement grants, then onJoin (LOW) hides the vanilla message, sets up the hub
 * scoreboard and may announce the player; onQuit hides the vanilla message and announces the
 * departure with the same group test as onJoin.
 */
package ru.symenex.rmcs.globallisteners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import ru.symenex.rmcs.MainClass;
import ru.symenex.rmcs.player.RPlayer;
import ru.symenex.rmcs.servertypes.hub.HubScoreboard;
import ru.symenex.rmcs.utils.RListener;
import ru.symenex.rmcs.utils.Task;
import ru.symenex.rmcs.utils.UtilChat;
import ru.symenex.rmcs.utils.UtilPlayer;

import sexy.kostya.mineos.achievements.Achievement;
import sexy.kostya.mineos.perms.PermissionGroup;

public class PlainJoinQuit extends RListener {

    @EventHandler(priority = EventPriority.LOW)
    public void onJoin(PlayerJoinEvent e) {
        e.setJoinMessage(null);
        Player p = e.getPlayer();
        RPlayer rp = RPlayer.get(p);
        HubScoreboard.setup(p);
        PermissionGroup main = rp.getVisiblePermissionGroup();
        // The visible group is used: its id must lie between VIP and SPECIAL inclusive, or the
        // group must compare at or above DEVELOPER.
        if ((main.getId() >= PermissionGroup.VIP.getId() && main.getId() <= PermissionGroup.SPECIAL.getId()) || (main.compareTo(PermissionGroup.DEVELOPER) >= 0)) {
            // The announcement is scheduled with a delay of 15 rather than sent during the join
            // event.
            Task.schedule(() -> UtilChat.b("&8[&a+&8] %s", rp.getColoredName()), 15L);
        }
    }
    
    @EventHandler(priority = EventPriority.LOWEST)
    public void preloading(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        RPlayer player = RPlayer.get(p);
        // The admin flag and ids are read before scheduling, and the main group (not the visible
        // one) decides the achievements.
        boolean admin = player.isAdministrator();
        int builder = PermissionGroup.BUILDER.getId();
        int vip = PermissionGroup.VIP.getId();
        int vipPlus = PermissionGroup.VIP_PLUS.getId();
        int sponsor = PermissionGroup.SPONSOR.getId();
        int id = player.getMainPermissionGroup().getId();
        player.getAchievements();
        Task.schedule(() -> {
            player.getAchievements().addAchievement(Achievement.WELCOME);
            // Separate ifs, not else-if, so grants accumulate: an administrator gets PRO, PRO_PLUS
            // and TITAN whatever the id, and an id in vipPlus..builder that is below sponsor gets
            // PRO and PRO_PLUS only.
            if ((id >= vip && id <= builder) || admin) {
                player.getAchievements().addAchievement(Achievement.PRO);
            } if ((id >= vipPlus && id <= builder) || admin) {
                player.getAchievements().addAchievement(Achievement.PRO_PLUS);
            } if ((id >= sponsor && id <= builder) || admin) {
                player.getAchievements().addAchievement(Achievement.TITAN);
            } if (player.isYoutube()) {
                player.getAchievements().addAchievement(Achievement.YOUTUBE);
            }
        }, 20L);
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onQuit(PlayerQuitEvent e) {
        e.setQuitMessage(null);
        Player p = e.getPlayer();
        RPlayer rp = RPlayer.get(p);
        PermissionGroup group = rp.getVisiblePermissionGroup();
        if ((group.getId() >= PermissionGroup.VIP.getId() && group.getId() <= PermissionGroup.SPECIAL.getId())
                || (group.compareTo(PermissionGroup.DEVELOPER) >= 0)) {
            // Sent at once, unlike the delayed join announcement.
            UtilChat.b("&8[&c-&8] %s", rp.getColoredName());
        }
    }
    
    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGH)
    public void onLogin(PlayerLoginEvent e) {
        // Logins already refused for another reason are left untouched.
        if (e.getResult() == PlayerLoginEvent.Result.ALLOWED) {
            if (MainClass.getServerName().equals("unknown")) {
                e.disallow(PlayerLoginEvent.Result.KICK_OTHER, UtilChat.c("&cДоступ к серверу ограничен: сервер загружается.")); 
            } else {
                String visibleName = RPlayer.get(e.getPlayer()).getVisibleName();
                // Exact, case-sensitive comparison of visible names against every player online.
                if (UtilPlayer.getOnlinePlayers().stream().map(RPlayer::get)
                                                          .anyMatch(rp -> rp.getVisibleName().equals(visibleName))) {
                    e.disallow(PlayerLoginEvent.Result.KICK_OTHER, UtilChat.c("&cДоступ к серверу ограничен: &eна сервере уже находится игрок с вашим именем."));
                }
            }
        }
    }
}
