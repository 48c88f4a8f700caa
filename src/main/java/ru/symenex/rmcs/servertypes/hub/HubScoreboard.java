/*
 * Drives the hub sidebar. init clears every objective on the main scoreboard, registers HUB and
 * adds shared spacer lines. setup and updateCoins send per-player lines as score packets to that
 * player alone, naming the objective by objectiveName, so init must run first. The sidebar orders
 * entries by score from high to low, so the spacers at 8, 5, 3 and 1 fall between the player lines
 * at 7, 6, 4 and 2.
 */
package ru.symenex.rmcs.servertypes.hub;

import com.comphenix.packetwrapper.WrapperPlayServerScoreboardScore;
import com.comphenix.protocol.wrappers.EnumWrappers;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

import ru.symenex.rmcs.MainClass;
import ru.symenex.rmcs.MainScoreboard;
import ru.symenex.rmcs.player.RPlayer;
import ru.symenex.rmcs.utils.UtilChat;

public class HubScoreboard {
    
    private static final Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
    
    private static String objectiveName;
    
    private static final int animationIndex = 0;
    
    private static final String loading = "Загружаюсь";
    
    public static void init() {
        scoreboard.getObjectives().forEach(Objective::unregister);
        setObjectiveName("HUB");
        Objective obj = scoreboard.registerNewObjective("HUB", "dummy");
        MainScoreboard.setupAnimation(obj, "GAMENET", MainScoreboard.AnimationGamma.PURPLE);
        // Each spacer has a different count of reset codes so the entry names stay distinct.
        // setupScore finds the objective through the sidebar slot, so it relies on setupAnimation
        // having placed it there.
        setupScore("&r&r&r&r", 8);
        setupScore("&r&r&r", 5);
        setupScore("&r&r", 3);
        setupScore("&r", 1);
    }
    
    public static void setup(Player p) {
        RPlayer rp = RPlayer.get(p);
        sendScore(p, UtilChat.c("&fГруппа: %s", rp.getMainPermissionGroup().getNormalName()), 7, true);
        sendScore(p, UtilChat.c("&fЗолото: &6%d", rp.getCoins().getCoins()), 6, true);
        sendScore(p, UtilChat.c("&fСервер: &6%s", MainClass.getNotNullServerName()), 4, true);
        sendScore(p, "&fНаш сайт: &dwww.gamenet.example", 2, true);
    }
    
    /**
     * Entries are identified by their text, so the old line must be removed before the new one is
     * added; e.g. going from 100 to 150 removes "Золото: 100" and adds "Золото: 150" at score 6.
     */
    public static void updateCoins(Player p, int previous, int current) {
        RPlayer.get(p);
        sendScore(p, UtilChat.c("&fЗолото: &6%d", previous), 6, false);
        sendScore(p, UtilChat.c("&fЗолото: &6%d", current), 6, true);
    }
    
    private static void setupScore(String name, int value, Object... args) {
        scoreboard.getObjective(DisplaySlot.SIDEBAR).getScore(UtilChat.c(name, args)).setScore(value);
    }
    
    /**
     * add picks CHANGE to create or update the entry and REMOVE to delete it. The packet reaches
     * only p and leaves the shared scoreboard unchanged.
     */
    public static void sendScore(Player p, String name, int value, boolean add) {
        WrapperPlayServerScoreboardScore wrapper = new WrapperPlayServerScoreboardScore();
        wrapper.setObjectiveName(objectiveName);
        wrapper.setScoreboardAction(add ? EnumWrappers.ScoreboardAction.CHANGE : EnumWrappers.ScoreboardAction.REMOVE);
        wrapper.setScoreName(UtilChat.c(name));
        wrapper.setValue(value);
        wrapper.sendPacket(p);
    }
    
    public static Scoreboard getScoreboard() {
        return scoreboard;
    }

    public static void setObjectiveName(String objectiveName) {
        HubScoreboard.objectiveName = objectiveName;
    }

    public static String getObjectiveName() {
        return objectiveName;
    }
}
