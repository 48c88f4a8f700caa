// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.scoreboard;

/** An entry's score in an objective (0 while not set). */
public interface Score {
    String getEntry();
    Objective getObjective();
    int getScore();
    void setScore(int score);
}
