// Stand-in for CraftBukkit v1_16_R3 of a Spigot 1.16.5 server (no real server can be had here): only what RMCS and the host need.
package org.bukkit.craftbukkit.v1_16_R3.scoreboard;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * A scoreboard: objectives in registration order, each with its entries' scores, and the display
 * slots. Clients read it live (ClientView.getSidebar); an objective unregistered from
 * it is also dropped from each online client, with the per-player scores sent for it.
 */
public class CraftScoreboard implements Scoreboard {
    private final Map<String, CraftObjective> objectives = new LinkedHashMap<>();
    private final Map<DisplaySlot, CraftObjective> slots = new EnumMap<>(DisplaySlot.class);

    private static void check(boolean ok, String message) {
        if (!ok) throw new IllegalArgumentException(message);
    }

    @Override
    public Objective registerNewObjective(String name, String criteria) { return registerNewObjective(name, criteria, name); }

    @Override
    public Objective registerNewObjective(String name, String criteria, String displayName) {
        check(name != null && criteria != null && displayName != null, "Objective name, criteria and display name cannot be null");
        check(name.length() <= 16, "The name '" + name + "' is longer than the limit of 16 characters");
        check(!objectives.containsKey(name), "An objective of name '" + name + "' already exists");
        // CraftBukkit also rejects a display name over 128 characters, but this stub does not.
        CraftObjective o = new CraftObjective(name, criteria, displayName);
        objectives.put(name, o);
        return o;
    }

    @Override public Objective getObjective(DisplaySlot slot) { return slots.get(slot); }
    @Override public Set<Objective> getObjectives() { return new LinkedHashSet<Objective>(objectives.values()); }

    @Override
    public Set<String> getEntries() {
        Set<String> all = new LinkedHashSet<>();
        for (CraftObjective o : objectives.values()) all.addAll(o.scores.keySet());
        return all;
    }

    @Override
    public Set<Score> getScores(String entry) {
        Set<Score> all = new LinkedHashSet<>();
        for (CraftObjective o : objectives.values()) if (o.scores.containsKey(entry)) all.add(new CraftScore(o, entry));
        return all;
    }

    @Override
    public void resetScores(String entry) {
        // A null entry is quietly ignored here, whereas CraftBukkit throws
        // IllegalArgumentException for it.
        for (CraftObjective o : objectives.values()) o.scores.remove(entry);
    }

    /** Nothing registers a team here, so a board has none. */
    @Override public Set<Team> getTeams() { return new LinkedHashSet<>(); }

    private static IllegalStateException unregistered() { return new IllegalStateException("Unregistered scoreboard component"); }

    public class CraftObjective implements Objective {
        private final String name, criteria;
        private String displayName;
        private final Map<String, Integer> scores = new LinkedHashMap<>();

        CraftObjective(String name, String criteria, String displayName) {
            this.name = name; this.criteria = criteria; this.displayName = displayName;
        }

        private void live() { if (objectives.get(name) != this) throw unregistered(); }

        @Override public String getName() { live(); return name; }
        @Override public String getDisplayName() { live(); return displayName; }

        @Override
        public void setDisplayName(String d) {
            live();
            check(d != null, "Display name cannot be null");
            check(d.length() <= 128, "Display name '" + d + "' is longer than the limit of 128 characters");
            displayName = d;
        }

        @Override
        public void setDisplaySlot(DisplaySlot slot) {
            live();
            slots.values().remove(this);
            if (slot != null) slots.put(slot, this);
        }

        @Override
        public Score getScore(String entry) {
            live();
            check(entry != null, "Entry cannot be null");
            check(entry.length() <= 40, "Score '" + entry + "' is longer than the limit of 40 characters");
            return new CraftScore(this, entry);
        }

        @Override public Scoreboard getScoreboard() { live(); return CraftScoreboard.this; }

        @Override
        public void unregister() {
            live();
            objectives.remove(name);
            slots.values().remove(this);
            for (Player p : Bukkit.getOnlinePlayers())
                if (p instanceof CraftPlayer) ((CraftPlayer) p).getClient().objectiveRemoved(name);
        }

        @Override public String toString() { return "CraftObjective{" + name + "}"; }
    }

    public static class CraftScore implements Score {
        private final CraftObjective objective;
        private final String entry;

        CraftScore(CraftObjective objective, String entry) { this.objective = objective; this.entry = entry; }

        @Override public String getEntry() { return entry; }
        @Override public Objective getObjective() { return objective; }
        @Override public int getScore() { objective.live(); Integer v = objective.scores.get(entry); return v == null ? 0 : v; }
        @Override public void setScore(int score) { objective.live(); objective.scores.put(entry, score); }

        @Override
        public boolean equals(Object o) {
            return o instanceof CraftScore && ((CraftScore) o).objective == objective && ((CraftScore) o).entry.equals(entry);
        }

        @Override public int hashCode() { return Objects.hash(objective.name, entry); }
        @Override public String toString() { return "CraftScore{" + objective.name + ":" + entry + "}"; }
    }
}
