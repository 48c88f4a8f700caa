package ru.symenex.rmcs;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.plugin.Plugin;

import sexy.kostya.mineos.perms.PermissionGroup;
import standin.youtube.YoutubeStandIn;

/**
 * The one stand-in server all tests share: started once, RMCS-API and RMCS enabled from the class
 * path (lobby) against MariaDB, the YouTube Data API stand-in beside it.
 */
public final class Harness {

    public static final File ROOT = new File("target/standin");
    public static final File CHANNELS = new File(ROOT, "channels.json");
    /** What RMCS logged. */
    public static final List<String> LOG = new CopyOnWriteArrayList<>();
    /**
     * Started by the class's static initializer. A failure surfaces as ExceptionInInitializerError
     * on first use and NoClassDefFoundError in every later test.
     */
    public static final CraftServer server = start();

    private static CraftServer start() {
        try {
            if (ROOT.exists()) try (Stream<Path> s = Files.walk(ROOT.toPath())) {
                // Reverse order deletes children before their directories, as a directory must be
                // empty to be deleted. Failed deletes return false and are not reported.
                s.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
            // All config files are written before the server exists, so the plugins read them on
            // enable.
            write("plugins/RMCS/config.yml", "server-type: lobby\ndebug: false\ndb:\n"
                    + db("perms", "permissions") + db("games", "games") + db("proxy", "proxy"));
            write("plugins/RMCS/build_protector.yml", "enabled: true\nprotected_worlds: [arena]\n");
            write("plugins/RMCS/items.yml", "compass:\n  material: COMPASS\n  name: '&aМеню'\n  lore: ['&7Игры']\n"
                    + "  enchantments: ['DURABILITY:1']\n  amount: 1\n  slot: 4\n  action: RIGHT\n  command: ping\n");
            // "noport" has no port and "nouser" has no user; each other entry is complete.
            write("plugins/RMCS/sql_manager.yml", "stats:\n  host: localhost\n  port: 3306\n  user: root\n  password: ''\n  db_name: games\n"
                    + "noport:\n  host: localhost\n  user: root\n  password: ''\n  db_name: games\n"
                    + "nouser:\n  host: localhost\n  port: 3306\n  password: ''\n  db_name: games\n");
            // Files.copy fails if the target already exists; the wipe above keeps it from
            // existing.
            Files.copy(Paths.get("stubs/youtube-channels.json"), CHANNELS.toPath());
            YoutubeStandIn.start(CHANNELS, new File("stubs/youtube-keystore.jks"));
            CraftServer s = new CraftServer(ROOT);
            for (Plugin p : s.loadPluginsFromClasspath(Harness.class.getClassLoader())) {
                // Handlers go on before enablePlugins so startup messages reach LOG.
                p.getLogger().addHandler(new Handler() {
                    @Override
                    public void publish(LogRecord r) {
                        LOG.add(r.getLevel() + " " + r.getMessage());
                    }

                    @Override
                    public void flush() {
                    }

                    @Override
                    public void close() {
                    }
                });
            }
            // Returns only once every plugin is enabled; a throw here aborts the whole harness.
            s.enablePlugins();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String db(String key, String name) {
        // The two-space and four-space indents put each entry under "db:" and its fields under the
        // entry; changing them changes the YAML nesting.
        return "  " + key + ":\n    host: localhost\n    port: 3306\n    user: root\n    password: ''\n    db_name: " + name + "\n";
    }

    public static void write(String path, String text) throws IOException {
        File f = new File(ROOT, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** A player of the group with no gold, suffix, achievements or channel, joined. */
    public static CraftPlayer join(String name, PermissionGroup group) {
        // The rows are cleared before joining so the plugin loads a fresh player on join.
        reset(name, group);
        return server.join(name, 20);
    }

    public static void reset(String name, PermissionGroup group) {
        for (String t : new String[] {"coins", "custom_suffixes", "achievements", "youtubers"})
            sql("DELETE FROM games." + t + " WHERE player_name=?", name);
        // REPLACE overwrites any group a previous run left for the same name.
        sql("REPLACE INTO permissions.permissions (player_name, group_id) VALUES (?, ?)", name, group.getId());
    }

    public static Connection connect() throws SQLException {
        // No default database is selected, so every statement must name its schema (games.,
        // permissions.).
        return DriverManager.getConnection("jdbc:mariadb://localhost:3306/", "root", "");
    }

    public static void sql(String sql, Object... args) {
        // A new connection for each statement, closed on return.
        try (Connection c = connect(); PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) st.setObject(i + 1, args[i]);
            st.execute();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first column of the first row, or null. */
    public static String value(String sql, Object... args) {
        try (Connection c = connect(); PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) st.setObject(i + 1, args[i]);
            try (ResultSet rs = st.executeQuery()) {
                // Any column type comes back as its string form.
                return rs.next() ? rs.getString(1) : null;
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits up to five seconds, for the connectors' queued statements. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 5 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The chat lines the player's client shows, colour codes stripped. */
    public static List<String> chat(CraftPlayer p) {
        return p.getClient().getChat().stream().map(ChatColor::stripColor).collect(Collectors.toList());
    }

    public static String last(CraftPlayer p) {
        List<String> c = chat(p);
        return c.isEmpty() ? null : c.get(c.size() - 1);
    }

    /** Runs a console command and returns what the console was told by it, colour codes stripped. */
    public static List<String> console(String line) {
        // The console's message list only grows; the size taken beforehand marks where this
        // command's replies begin.
        List<String> m = server.getConsoleSender().getMessages();
        int from = m.size();
        server.dispatchCommand(server.getConsoleSender(), line);
        // The sublist is a view of the live list, so it is copied before streaming.
        return new ArrayList<>(m.subList(from, m.size())).stream().map(ChatColor::stripColor).collect(Collectors.toList());
    }

    public static String strip(String s) {
        return ChatColor.stripColor(s);
    }

    private Harness() {
    }
}
