// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.scoreboard;

/** A named set of scores; after unregister() every member throws IllegalStateException. */
public interface Objective {
    String getName();
    /** The name until another display name is set. */
    String getDisplayName();
    void setDisplayName(String displayName);
    /** Shows the objective in the slot (taking it from the one there); null takes it out of its slot. */
    void setDisplaySlot(DisplaySlot slot);
    /** @throws IllegalArgumentException for an entry longer than 40 */
    Score getScore(String entry);
    Scoreboard getScoreboard();
    void unregister();
}
