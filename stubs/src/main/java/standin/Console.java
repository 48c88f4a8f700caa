// Stand-in for the console of a Spigot 1.16.5 server (no real server can be had here): run as a jar in a folder with plugins/.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

import standin.client.ClientView;

/**
 * Loads and enables the plugins in ./plugins, ticks 20 times a second and reads lines from stdin: a verb plays a
 * client, any other line is a console command. What each client receives is printed as it arrives.
 */
public final class Console {
    static final String VERBS = "join <name> [ping] | quit <name> | chat <name> <text or /command> | damage <name> <amount>"
            + " | break|place <name> <world> <x> <y> <z> | interact <name> left|right [<world> <x> <y> <z>]"
            + " | world <name> <world> | click <name> <slot> [left|right|shift_left|shift_right|middle|double_click|number_key <0-8>]"
            + " | close <name> | show <name> | wait <seconds> | stop | anything else: a console command";

    private final CraftServer server;

    public Console(CraftServer server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        ClientView.ECHO = true;
        CraftServer server = new CraftServer(new File(".").getAbsoluteFile());
        Console console = new Console(server);
        synchronized (server) {
            server.loadPlugins();
            server.enablePlugins();
        }
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "Server tick");
            t.setDaemon(true);
            return t;
        });
        ticker.scheduleAtFixedRate(() -> {
            synchronized (server) {
                try {
                    server.tick();
                } catch (Throwable t) {
                    t.printStackTrace(System.out);
                }
            }
        }, 50, 50, TimeUnit.MILLISECONDS);
        System.out.println("Done! Verbs: " + VERBS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        boolean running = true;
        while (running && (line = in.readLine()) != null) running = console.handle(line);
        if (running) System.out.println("End of input: stopping.");
        ticker.shutdownNow();
        synchronized (server) {
            server.shutdown();
        }
        System.out.println("Stopped.");
        System.exit(0);
    }

    /** Runs one line under the server's lock (but `wait` sleeps without it); false after `stop`. */
    public boolean handle(String line) {
        line = line.trim();
        if (line.isEmpty()) return true;
        String[] w = line.split("\\s+");
        String verb = w[0].toLowerCase(Locale.ROOT);
        try {
            if (verb.equals("stop") && w.length == 1) return false;
            if (verb.equals("wait") && w.length == 2) {
                Thread.sleep((long) (Double.parseDouble(w[1]) * 1000));
                return true;
            }
            synchronized (server) {
                if (!verb(verb, w, line)) server.dispatchCommand(server.getConsoleSender(), line.startsWith("/") ? line.substring(1) : line);
            }
        } catch (NumberFormatException e) {
            System.out.println("Bad number in: " + line + "  (" + VERBS + ")");
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
        return true;
    }

    private boolean verb(String verb, String[] w, String line) {
        switch (verb) {
            case "join":
                if (w.length < 2 || w.length > 3) return usage("join <name> [ping]");
                CraftPlayer joined = server.join(w[1], w.length == 3 ? Integer.parseInt(w[2]) : 0);
                if (joined != null) System.out.println("[" + joined.getName() + "] joined");
                return true;
            case "quit":
                if (w.length != 2) return usage("quit <name>");
                CraftPlayer q = player(w[1]);
                if (q != null) {
                    server.quit(q);
                    System.out.println("[" + q.getName() + "] left");
                }
                return true;
            case "chat":
                if (w.length < 3) return usage("chat <name> <text or /command>");
                CraftPlayer c = player(w[1]);
                if (c != null) server.chat(c, line.replaceFirst("^\\S+\\s+\\S+\\s", ""));
                return true;
            case "damage":
                if (w.length != 3) return usage("damage <name> <amount>");
                CraftPlayer d = player(w[1]);
                if (d != null) {
                    boolean done = server.damage(d, Double.parseDouble(w[2]));
                    System.out.println("[" + d.getName() + "] damage " + (done ? "taken, health " + d.getHealth() : "cancelled"));
                }
                return true;
            case "break":
            case "place":
                if (w.length != 6) return usage(verb + " <name> <world> <x> <y> <z>");
                CraftPlayer b = player(w[1]);
                if (b != null) {
                    int x = Integer.parseInt(w[3]), y = Integer.parseInt(w[4]), z = Integer.parseInt(w[5]);
                    boolean done = verb.equals("break") ? server.breakBlock(b, w[2], x, y, z) : server.placeBlock(b, w[2], x, y, z);
                    System.out.println("[" + b.getName() + "] " + verb + " " + (done ? "done: " + server.getOrCreateWorld(w[2]).getBlockAt(x, y, z).getType() : "cancelled"));
                }
                return true;
            case "interact":
                if ((w.length != 3 && w.length != 7) || !w[2].matches("(?i)left|right")) return usage("interact <name> left|right [<world> <x> <y> <z>]");
                CraftPlayer i = player(w[1]);
                if (i != null) {
                    boolean left = w[2].equalsIgnoreCase("left"), block = w.length == 7;
                    Action a = block ? (left ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK) : (left ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR);
                    boolean done = block ? server.interact(i, a, w[3], Integer.parseInt(w[4]), Integer.parseInt(w[5]), Integer.parseInt(w[6]))
                            : server.interact(i, a, null, 0, 0, 0);
                    System.out.println("[" + i.getName() + "] " + a + (done ? "" : " cancelled"));
                }
                return true;
            case "world":
                if (w.length != 3) return usage("world <name> <world>");
                CraftPlayer m = player(w[1]);
                if (m != null) server.moveTo(m, w[2]);
                return true;
            case "click":
                if (w.length < 3 || w.length > 5) return usage("click <name> <slot> [type] [hotbar]");
                CraftPlayer k = player(w[1]);
                if (k != null) {
                    ClickType t = w.length >= 4 ? ClickType.valueOf(w[3].toUpperCase(Locale.ROOT)) : ClickType.LEFT;
                    boolean done = server.clickSlot(k, Integer.parseInt(w[2]), t, w.length == 5 ? Integer.parseInt(w[4]) : -1);
                    System.out.println("[" + k.getName() + "] click " + w[2] + " " + t + (done ? "" : " cancelled"));
                }
                return true;
            case "close":
                if (w.length != 2) return usage("close <name>");
                CraftPlayer cl = player(w[1]);
                if (cl != null) server.closeInventory(cl);
                return true;
            case "show":
                if (w.length != 2) return usage("show <name>");
                CraftPlayer s = player(w[1]);
                if (s != null) System.out.print(show(s));
                return true;
            default:
                return false;
        }
    }

    private static boolean usage(String u) {
        System.out.println("Usage: " + u);
        return true;
    }

    private CraftPlayer player(String name) {
        CraftPlayer p = server.getPlayerExact(name);
        if (p == null) System.out.println("No player " + name + " is online.");
        return p;
    }

    private static String where(Location l) {
        return l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ();
    }

    /** The player's screen as text. */
    public static String show(CraftPlayer p) {
        ClientView v = p.getClient();
        StringBuilder sb = new StringBuilder("=== " + p.getName() + " ===\n");
        sb.append("title: ").append(v.getTitle()).append(" | subtitle: ").append(v.getSubtitle())
                .append(" | action bar: ").append(v.getActionBar()).append('\n');
        sb.append("tab header: ").append(v.getTabHeader()).append(" | tab footer: ").append(v.getTabFooter()).append('\n');
        sb.append("sidebar: ").append(v.getSidebarTitle() == null ? "(none)" : v.getSidebarTitle()).append('\n');
        List<Map.Entry<String, Integer>> lines = new ArrayList<>(v.getSidebar().entrySet());
        lines.sort((a, b) -> b.getValue().compareTo(a.getValue()));
        for (Map.Entry<String, Integer> e : lines) sb.append("  ").append(e.getValue()).append("  ").append(e.getKey()).append('\n');
        for (ClientView.TeamView t : v.getTeams().values()) {
            sb.append("team ").append(t.getName()).append(": prefix '").append(t.getPrefix()).append("' suffix '")
                    .append(t.getSuffix()).append("' members ").append(t.getMembers()).append('\n');
        }
        InventoryView view = p.getOpenInventory();
        Inventory top = view.getTopInventory();
        sb.append("open inventory: ").append(view.getTitle()).append(" (").append(top.getSize()).append(" slots)\n");
        for (int i = 0; i < top.getSize(); i++) {
            ItemStack it = top.getItem(i);
            if (it != null) sb.append("  [").append(i).append("] ").append(it).append('\n');
        }
        sb.append("location: ").append(where(p.getLocation())).append(" | game mode: ").append(p.getGameMode())
                .append(" | flight: ").append(p.getAllowFlight() ? (p.isFlying() ? "flying" : "allowed") : "off")
                .append(" | health: ").append(p.getHealth()).append('\n');
        return sb.toString();
    }
}
