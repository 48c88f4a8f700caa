package ru.symenex.rmcs.api.scoreboard;

import org.bukkit.entity.Player;

/**
 * Scores are keyed by an id and a name; the global ones take no player, and the others belong to
 * one player.
 */
public interface ScoreboardAPI {

    void prepare();

    void invalidate(Player p);

    void setDisplayName(String name);

    void setDisplayName(String name, AnimationGamma gamma);

    void addGlobalScore(int id, String name);

    void addGlobalScore(int id, String name, Object... args);

    void removeGlobalScores(int id);

    void removeGlobalScore(int id, String name);

    void removeGlobalScore(int id, String name, Object... args);

    void addScore(Player p, int id, String name);

    void addScore(Player p, int id, String name, Object... args);

    void removeScore(Player p, int id);

    void updateScore(Player p, int id, String name);

    void updateScore(Player p, int id, String name, Object... args);
}
