// The stand-in's client view (no Minecraft client can be had here): what one player's game client would show, for tests and the console.
package standin.client;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.WrappedChatComponent;
import com.comphenix.protocol.wrappers.WrappedParticle;

/**
 * What one player's client shows, kept from what the server sends it: chat lines, title,
 * subtitle, action bar, tab header and footer, the sidebar, teams, sounds, plugin messages and
 * particles. Texts are kept raw, with their § codes. The sidebar is read live from the main
 * scoreboard (the objective in SIDEBAR and its scores) merged with the score packets this client
 * got for that objective; teams are those of the team packets. With ECHO on, everything received
 * is printed at once as "[Name] kind: text" (codes stripped).
 */
public class ClientView {
    public static volatile boolean ECHO = false;

    private final CraftPlayer owner;
    private final List<String> chat = new CopyOnWriteArrayList<>();
    private String title = "", subtitle = "", actionBar = "", tabHeader = "", tabFooter = "";
    private final Map<String, Map<String, Integer>> packetScores = new HashMap<>();
    private final Map<String, TeamView> teams = new LinkedHashMap<>();
    private final List<Sound> sounds = new CopyOnWriteArrayList<>();
    private final Map<String, List<byte[]>> pluginMessages = new HashMap<>();
    private final List<ParticleView> particles = new CopyOnWriteArrayList<>();

    public ClientView(CraftPlayer owner) { this.owner = owner; }

    // ---- what the client shows ----

    /** Chat lines in order (the live list: a test may clear it). */
    public List<String> getChat() { return chat; }
    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public String getActionBar() { return actionBar; }
    public String getTabHeader() { return tabHeader; }
    public String getTabFooter() { return tabFooter; }
    /** Sounds played to the player, in order (the live list). */
    public List<Sound> getSounds() { return sounds; }
    /** Particles shown, in order (the live list). */
    public List<ParticleView> getParticles() { return particles; }

    /** The payloads received on a channel, in order (a copy). */
    public synchronized List<byte[]> getPluginMessages(String channel) {
        List<byte[]> l = pluginMessages.get(channel);
        return l == null ? new ArrayList<byte[]>() : new ArrayList<>(l);
    }

    /** The sidebar objective's display name, or null when no objective is in the sidebar. */
    public String getSidebarTitle() {
        Objective o = sidebar();
        return o == null ? null : o.getDisplayName();
    }

    /**
     * The sidebar lines, text to score, highest score first (ties by text): the main scoreboard's
     * scores of the objective in SIDEBAR, then the score packets received for that objective's
     * name put over them. Empty when no objective is in the sidebar.
     */
    public synchronized Map<String, Integer> getSidebar() {
        Objective o = sidebar();
        Map<String, Integer> lines = new HashMap<>();
        if (o == null) return new LinkedHashMap<>();
        Scoreboard board = o.getScoreboard();
        for (String entry : board.getEntries())
            for (Score s : board.getScores(entry))
                if (s.getObjective().getName().equals(o.getName())) lines.put(entry, s.getScore());
        Map<String, Integer> sent = packetScores.get(o.getName());
        if (sent != null) lines.putAll(sent);
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(lines.entrySet());
        // Every line is kept here; a game client's sidebar shows only the 15 highest.
        sorted.sort((a, b) -> a.getValue().equals(b.getValue()) ? a.getKey().compareTo(b.getKey()) : b.getValue() - a.getValue());
        Map<String, Integer> out = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> e : sorted) out.put(e.getKey(), e.getValue());
        return out;
    }

    /** The teams the client knows, by name, from the team packets. */
    public synchronized Map<String, TeamView> getTeams() {
        Map<String, TeamView> all = new LinkedHashMap<>();
        for (TeamView t : teams.values()) all.put(t.name, t.copy());
        return all;
    }

    private static Objective sidebar() {
        if (Bukkit.getScoreboardManager() == null) return null;
        return Bukkit.getScoreboardManager().getMainScoreboard().getObjective(DisplaySlot.SIDEBAR);
    }

    // ---- what the server sends ----

    public void receiveChat(String line) {
        chat.add(line);
        echo("chat", line);
    }

    public void receiveSound(Sound sound, Location at, float volume, float pitch) {
        sounds.add(sound);
        echo("sound", sound + " volume " + volume + " pitch " + pitch);
    }

    public synchronized void receivePluginMessage(String channel, byte[] message) {
        pluginMessages.computeIfAbsent(channel, k -> new ArrayList<>()).add(message.clone());
        echo("plugin message " + channel, describe(message));
    }

    /** The objective was unregistered from the server: the scores sent for it are gone too. */
    public synchronized void objectiveRemoved(String objective) { packetScores.remove(objective); }

    /** A packet sent through ProtocolLib (the PacketWrapper stand-ins fill it). */
    public synchronized void receive(PacketContainer p) {
        switch (p.getType()) {
            case "CHAT": {
                String text = text(p.read("message"));
                if (((Number) p.read("position")).byteValue() == 2) {
                    actionBar = text;
                    echo("action bar", text);
                } else receiveChat(text);
                break;
            }
            case "PLAYER_LIST_HEADER_FOOTER":
                tabHeader = text(p.read("header"));
                tabFooter = text(p.read("footer"));
                echo("tab", tabHeader + " / " + tabFooter);
                break;
            case "TITLE":
                title((EnumWrappers.TitleAction) p.read("action"), text(p.read("title")));
                break;
            case "SCOREBOARD_SCORE": {
                String objective = p.read("objective"), name = p.read("name");
                Map<String, Integer> scores = packetScores.computeIfAbsent(objective, k -> new HashMap<>());
                if (p.read("action") == EnumWrappers.ScoreboardAction.REMOVE) {
                    scores.remove(name);
                    echo("sidebar " + objective, "- " + name);
                } else {
                    scores.put(name, p.<Integer>read("value"));
                    echo("sidebar " + objective, "+ " + name + " = " + p.read("value"));
                }
                break;
            }
            case "WORLD_PARTICLES": {
                WrappedParticle wp = p.read("particle");
                ParticleView v = new ParticleView(wp == null ? null : wp.getParticle(), p.<Double>read("x"), p.<Double>read("y"), p.<Double>read("z"),
                        p.<Float>read("offsetX"), p.<Float>read("offsetY"), p.<Float>read("offsetZ"), p.<Float>read("data"), p.<Integer>read("count"));
                particles.add(v);
                echo("particles", v.toString());
                break;
            }
            case "SCOREBOARD_TEAM":
                team(p.read("name"), p.<Integer>read("mode"), text(p.read("prefix")), text(p.read("suffix")), p.read("players"));
                break;
            default:
                throw new IllegalArgumentException("Unknown packet " + p.getType());
        }
    }

    private void title(EnumWrappers.TitleAction action, String text) {
        if (action == EnumWrappers.TitleAction.TITLE) title = text;
        else subtitle = text;
        echo(action.name().toLowerCase(), text);
    }

    /** Mode 0 creates the team (a player is in one team at most: joining one leaves the others), 1 removes it. */
    private void team(String name, int mode, String prefix, String suffix, Collection<String> players) {
        switch (mode) {
            case 0:
                for (TeamView other : teams.values()) other.members.removeAll(players);
                teams.put(name, new TeamView(name, prefix, suffix, players));
                break;
            case 1: teams.remove(name); break;
            // These modes throw here; a game client also takes modes 2 to 4 (update, add players,
            // remove players).
            default: throw new IllegalArgumentException("Unknown team packet mode " + mode);
        }
        echo("team " + (mode == 0 ? "created" : "removed"), mode == 1 ? name : name + " [" + prefix + "|" + suffix + "] " + players);
    }

    /** The plain text (with § codes) of a component: its "text", then its "extra" parts'. */
    static String text(Object component) {
        if (component == null) return "";
        try {
            return jsonText(new JSONParser().parse(((WrappedChatComponent) component).getJson()));
        } catch (ParseException e) {
            throw new IllegalArgumentException("Bad chat component " + component, e);
        }
    }

    /**
     * Only "text" and "extra" are read, so translate, score, selector and keybind parts give
     * nothing, and "color" and other style keys are dropped; a game client renders them.
     */
    private static String jsonText(Object json) {
        if (json instanceof String) return (String) json;
        StringBuilder b = new StringBuilder();
        if (json instanceof JSONArray) for (Object o : (JSONArray) json) b.append(jsonText(o));
        if (json instanceof JSONObject) {
            JSONObject o = (JSONObject) json;
            if (o.get("text") != null) b.append(o.get("text"));
            if (o.get("extra") != null) b.append(jsonText(o.get("extra")));
        }
        return b.toString();
    }

    /** A BungeeCord-style payload (UTF strings) as its strings; anything else as its length. */
    private static String describe(byte[] message) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
        List<String> parts = new ArrayList<>();
        try {
            while (in.available() > 0) parts.add(in.readUTF());
            return String.join(" ", parts);
        } catch (IOException e) {
            return message.length + " bytes";
        }
    }

    private void echo(String kind, String text) {
        if (ECHO) System.out.println("[" + owner.getName() + "] " + kind + ": " + ChatColor.stripColor(text));
    }

    /** A team as the client knows it. */
    public static class TeamView {
        private final String name;
        private final String prefix, suffix;
        private final Set<String> members;

        TeamView(String name, String prefix, String suffix, Collection<String> members) {
            this.name = name; this.prefix = prefix; this.suffix = suffix;
            this.members = new LinkedHashSet<>(members);
        }

        TeamView copy() { return new TeamView(name, prefix, suffix, members); }

        public String getName() { return name; }
        public String getPrefix() { return prefix; }
        public String getSuffix() { return suffix; }
        public Set<String> getMembers() { return members; }

        @Override
        public String toString() { return "TeamView{" + name + " [" + prefix + "|" + suffix + "] " + members + "}"; }
    }

    /** Particles as the client got them. */
    public static class ParticleView {
        private final Particle type;
        private final double x, y, z;
        private final float offsetX, offsetY, offsetZ, speed;
        private final int count;

        ParticleView(Particle type, double x, double y, double z, float offsetX, float offsetY, float offsetZ, float speed, int count) {
            this.type = type; this.x = x; this.y = y; this.z = z;
            this.offsetX = offsetX; this.offsetY = offsetY; this.offsetZ = offsetZ; this.speed = speed; this.count = count;
        }

        public Particle getType() { return type; }
        public double getX() { return x; }
        public double getY() { return y; }
        public double getZ() { return z; }
        public float getOffsetX() { return offsetX; }
        public float getOffsetY() { return offsetY; }
        public float getOffsetZ() { return offsetZ; }
        public float getSpeed() { return speed; }
        public int getCount() { return count; }

        @Override
        public String toString() {
            return String.format("%s x%d at %.2f %.2f %.2f offsets %.2f %.2f %.2f speed %.2f", type, count, x, y, z, offsetX, offsetY, offsetZ, speed);
        }
    }
}
