// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.scoreboard;

import java.util.Set;

/** Objectives (with their display slots and scores) and teams. Sets given out are copies. */
public interface Scoreboard {
    /** @throws IllegalArgumentException if the name is taken or longer than 16 */
    Objective registerNewObjective(String name, String criteria);
    Objective registerNewObjective(String name, String criteria, String displayName);
    Objective getObjective(DisplaySlot slot);
    Set<Objective> getObjectives();
    /** Every entry that has a score in some objective. */
    Set<String> getEntries();
    /** The entry's scores, one per objective that has it. */
    Set<Score> getScores(String entry);
    /** Removes the entry's scores from every objective. */
    void resetScores(String entry);
    Set<Team> getTeams();
}
