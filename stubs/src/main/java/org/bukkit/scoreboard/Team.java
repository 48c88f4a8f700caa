// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.scoreboard;

import java.util.Set;

/** A team: prefix and suffix around its entries' names; an entry is in one team at most. */
public interface Team {
    String getName();
    String getDisplayName();
    void setDisplayName(String displayName);
    String getPrefix();
    void setPrefix(String prefix);
    String getSuffix();
    void setSuffix(String suffix);
    void addEntry(String entry);
    boolean removeEntry(String entry);
    Set<String> getEntries();
    Scoreboard getScoreboard();
    void unregister();
}
