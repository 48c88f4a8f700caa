// Stand-in for CraftBukkit v1_16_R3 of a Spigot 1.16.5 server (no real server can be had here): only what RMCS and the host need.
package org.bukkit.craftbukkit.v1_16_R3.scoreboard;

import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

/** The server's scoreboard manager (CraftServer makes one). */
public class CraftScoreboardManager implements ScoreboardManager {
    private final CraftScoreboard main = new CraftScoreboard();

    @Override public Scoreboard getMainScoreboard() { return main; }
}
