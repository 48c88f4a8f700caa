/*
 * Drives a sidebar objective named SAPI on the main scoreboard in two ways. Global scores change
 * the shared objective through Bukkit. Per-player scores are sent as score packets to one player
 * and remembered in a static cache keyed by lower-cased name. prepare must run first: it
 * unregisters every objective, creates SAPI in the sidebar and clears the cache. The cache lets
 * removeScore send a matching removal.
 */
package ru.symenex.rmcs.api;

import com.comphenix.packetwrapper.WrapperPlayServerScoreboardScore;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

import ru.symenex.rmcs.MainScoreboard;
import ru.symenex.rmcs.api.scoreboard.AnimationGamma;
import ru.symenex.rmcs.api.scoreboard.ScoreboardAPI;
import ru.symenex.rmcs.servertypes.hub.HubScoreboard;
import ru.symenex.rmcs.utils.UtilChat;

public class ImplScoreboardAPI implements ScoreboardAPI {

    /**
     * Resolved once when the class loads, so Bukkit's scoreboard manager must already exist by
     * then.
     */
    private static final Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
    // Per-player (lower-cased name) map of score id to the line sent to that player
    private static final LoadingCache<String, Map<Integer, String>> cache =
        CacheBuilder.newBuilder()
            .initialCapacity(200)
            .build(new CacheLoader<String, Map<Integer, String>>() {
                @Override
                public Map<Integer, String> load(String k) {
                    return new HashMap<>();
                }
            });

    private Objective getObjective() {
        // Returns whatever objective holds the sidebar slot, which is SAPI only after prepare;
        // before that it can be null.
        return scoreboard.getObjective(DisplaySlot.SIDEBAR);
    }

    @Override
    public void prepare() {
        scoreboard.getObjectives().forEach(Objective::unregister);
        HubScoreboard.setObjectiveName("SAPI");
        Objective obj = scoreboard.registerNewObjective("SAPI", "dummy");
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);
        cache.invalidateAll();
    }

    @Override
    public void invalidate(Player p) {
        cache.invalidate(p.getName().toLowerCase());
    }

    @Override
    public void setDisplayName(String name) {
        getObjective().setDisplayName(UtilChat.c(name));
    }

    @Override
    public void setDisplayName(String name, AnimationGamma gamma) {
        // The gamma is mapped to MainScoreboard's enum by position, so both enums must keep their
        // constants in the same order.
        MainScoreboard.setupAnimation(getObjective(), name,
            MainScoreboard.AnimationGamma.values()[gamma.ordinal()]);
    }

    @Override
    public void addGlobalScore(int id, String name) {
        getObjective().getScore(UtilChat.c(name)).setScore(id);
    }

    @Override
    public void addGlobalScore(int id, String name, Object... args) {
        addGlobalScore(id, String.format(name, args));
    }

    @Override
    public void removeGlobalScores(int id) {
        // Walks every entry on the whole main scoreboard, not just SAPI, and resets any entry with
        // a score equal to id. Resetting clears that entry in all objectives.
        scoreboard.getEntries().stream()
            .map(scoreboard::getScores)
            .forEach(set -> set.stream().filter(s -> s.getScore() == id)
                .forEach(s -> scoreboard.resetScores(s.getEntry())));
    }

    @Override
    public void removeGlobalScore(int id, String name) {
        scoreboard.getScores(UtilChat.c(name)).stream()
            .filter(s -> s.getScore() == id)
            .forEach(s -> scoreboard.resetScores(s.getEntry()));
    }

    @Override
    public void removeGlobalScore(int id, String name, Object... args) {
        removeGlobalScore(id, String.format(name, args));
    }

    @Override
    public void addScore(Player p, int id, String name) {
        Map<Integer, String> map = cache.getUnchecked(p.getName().toLowerCase());
        // The cache keeps the colour-translated text while sendScore translates the raw name
        // itself, so both end up with the same line.
        map.put(id, UtilChat.c(name));
        sendScore(p, name, id, true);
    }

    @Override
    public void addScore(Player p, int id, String name, Object... args) {
        addScore(p, id, String.format(name, args));
    }

    @Override
    public void removeScore(Player p, int id) {
        Map<Integer, String> map = cache.getUnchecked(p.getName().toLowerCase());
        String value = map.remove(id);
        // Nothing is sent for an id this player was never given or has already had removed.
        if (value == null) return;
        sendScore(p, value, id, false);
    }

    @Override
    public void updateScore(Player p, int id, String name) {
        // The old line is keyed by its own text, so it is removed explicitly before the new text
        // is sent.
        removeScore(p, id);
        addScore(p, id, name);
    }

    @Override
    public void updateScore(Player p, int id, String name, Object... args) {
        updateScore(p, id, String.format(name, args));
    }

    public static void sendScore(Player p, String name, int value, boolean add) {
        WrapperPlayServerScoreboardScore wrapper = new WrapperPlayServerScoreboardScore();
        wrapper.setObjectiveName("SAPI");
        wrapper.setScoreboardAction(add ? EnumWrappers.ScoreboardAction.CHANGE : EnumWrappers.ScoreboardAction.REMOVE);
        wrapper.setScoreName(UtilChat.c(name));
        wrapper.setValue(value);
        wrapper.sendPacket(p);
    }

}
