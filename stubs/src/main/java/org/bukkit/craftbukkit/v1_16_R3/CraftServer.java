// Stand-in for CraftBukkit v1_16_R3 of a Spigot 1.16.5 server (no real server can be had here): the server itself, and the client actions the console and tests play.
package org.bukkit.craftbukkit.v1_16_R3;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_16_R3.inventory.CraftInventoryCustom;
import org.bukkit.craftbukkit.v1_16_R3.scoreboard.CraftScoreboardManager;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The stand-in server: plugins from root/plugins (jars) or from a class path, worlds, online players, the command
 * map (with the vanilla /me), the scheduler (run by tick()), and the client actions: join, quit, chat, damage, break, place, interact,
 * click, close, move. Not thread-safe: callers on several threads (the console) hold one lock.
 */
public class CraftServer implements Server {
    private final File root;
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final PluginManager pluginManager;
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<String, CraftWorld> worlds = new LinkedHashMap<>();
    private final List<CraftPlayer> online = new CopyOnWriteArrayList<>();
    private final Logger logger = standin.Log.create("Minecraft", null);
    private final CraftScoreboardManager scoreboardManager;
    private final Messenger messenger;
    private String lastRefusal;

    public CraftServer(File root) {
        this.root = root;
        Bukkit.setServer(this);
        pluginManager = new PluginManager(this, new File(root, "plugins"));
        scoreboardManager = new CraftScoreboardManager();
        messenger = new Messenger();
        getOrCreateWorld("world");
        commandMap.register("minecraft", new Command("me", "Displays a message about yourself", "/me <action>", Collections.<String>emptyList()) {
            @Override
            public boolean execute(CommandSender sender, String label, String[] args) {
                if (args.length == 0) sender.sendMessage("§cUsage: " + getUsage());
                else broadcastMessage("* " + sender.getName() + " " + String.join(" ", args));
                return true;
            }
        });
    }

    // ---- lifecycle -------------------------------------------------------------------------

    /** Loads the plugin jars in root/plugins (depend order) and calls their onLoad. */
    public List<Plugin> loadPlugins() {
        File dir = new File(root, "plugins");
        dir.mkdirs();
        return pluginManager.loadPlugins(dir);
    }

    /** Loads a plugin for every plugin.yml on the class path (depend order) and calls their onLoad. */
    public List<Plugin> loadPluginsFromClasspath(ClassLoader cl) {
        return pluginManager.loadPluginsFromClasspath(cl);
    }

    /** Enables the loaded plugins in load (depend) order. */
    public void enablePlugins() {
        for (Plugin p : pluginManager.getPlugins()) pluginManager.enablePlugin(p);
    }

    /** Disables the plugins in reverse order and cancels every task. */
    public void shutdown() {
        pluginManager.disablePlugins();
        scheduler.cancelAllTasks();
    }

    /** One server tick: the due scheduler tasks run. */
    public void tick() {
        scheduler.tick();
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) tick();
    }

    // ---- Server ------------------------------------------------------------------------------

    /** Online players in join order (a snapshot). */
    @Override
    public Collection<CraftPlayer> getOnlinePlayers() {
        // A copy taken at the call; CraftBukkit's getOnlinePlayers is a live unmodifiable view
        // that follows later joins and quits.
        return Collections.unmodifiableList(new ArrayList<>(online));
    }

    @Override
    public Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null) return exact;
        String lower = name.toLowerCase(Locale.ROOT);
        Player best = null;
        int delta = Integer.MAX_VALUE;
        for (CraftPlayer p : online) {
            if (p.getName().toLowerCase(Locale.ROOT).startsWith(lower) && p.getName().length() - lower.length() < delta) {
                best = p;
                delta = p.getName().length() - lower.length();
            }
        }
        return best;
    }

    @Override
    public CraftPlayer getPlayerExact(String name) {
        for (CraftPlayer p : online) if (p.getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    @Override
    public List<World> getWorlds() {
        return new ArrayList<World>(worlds.values());
    }

    @Override
    public CraftWorld getWorld(String name) {
        return worlds.get(name.toLowerCase(Locale.ROOT));
    }

    public CraftWorld getOrCreateWorld(String name) {
        CraftWorld w = getWorld(name);
        if (w == null) {
            w = new CraftWorld(name);
            worlds.put(name.toLowerCase(Locale.ROOT), w);
        }
        return w;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public CraftScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    @Override
    public Messenger getMessenger() {
        return messenger;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Any size is accepted here; CraftBukkit throws IllegalArgumentException unless the size
        // is a multiple of 9.
        return new CraftInventoryCustom(owner, size, title);
    }

    /** Keeps what the console was told: getConsoleSender().getMessages(). */
    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    /** Runs a command line (no slash) as the sender, without PlayerCommandPreprocessEvent. */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        if (commandMap.dispatch(sender, commandLine)) return true;
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    @Override
    public int broadcastMessage(String message) {
        // Every online player gets it; CraftBukkit sends only to senders holding the
        // bukkit.broadcast.user permission.
        for (CraftPlayer p : online) p.sendMessage(message);
        console.sendMessage(message);
        return online.size();
    }

    private <T extends Event> T call(T event) {
        pluginManager.callEvent(event);
        return event;
    }

    // ---- client actions ------------------------------------------------------------------------

    /**
     * A client logs in: PlayerLoginEvent (the player not yet online); if refused, the kick message is kept
     * (getLastRefusal), printed, and null returned. Else the player (at the first world's spawn) is online,
     * a player of the same name already online is disconnected, PlayerJoinEvent runs and its message, if any,
     * is broadcast.
     */
    public CraftPlayer join(String name, int ping) {
        CraftPlayer p = new CraftPlayer(this, name, ping, worlds.values().iterator().next().getSpawnLocation());
        PlayerLoginEvent login = call(new PlayerLoginEvent(p));
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            lastRefusal = login.getKickMessage();
            System.out.println("[" + name + "] login refused (" + login.getResult() + "): " + lastRefusal);
            return null;
        }
        lastRefusal = null;
        CraftPlayer old = getPlayerExact(name);
        if (old != null) quit(old);
        online.add(p);
        PlayerJoinEvent join = call(new PlayerJoinEvent(p, "§e" + name + " joined the game"));
        if (join.getJoinMessage() != null) broadcastMessage(join.getJoinMessage());
        return p;
    }

    /** The kick message of the last refused login (null after one that was let in). */
    public String getLastRefusal() {
        return lastRefusal;
    }

    /** A client leaves: its open inventory is closed, PlayerQuitEvent runs, then it is offline and the quit message is broadcast. */
    public void quit(CraftPlayer p) {
        if (!online.contains(p)) return;
        p.closeInventory();
        PlayerQuitEvent e = call(new PlayerQuitEvent(p, "§e" + p.getName() + " left the game"));
        online.remove(p);
        if (e.getQuitMessage() != null) broadcastMessage(e.getQuitMessage());
    }

    /**
     * A line typed by the client. "/..." is a command: PlayerCommandPreprocessEvent, then the command map (unknown →
     * Spigot's "Unknown command" line). Else AsyncPlayerChatEvent, and unless cancelled its format goes to its
     * recipients and the console.
     */
    public void chat(CraftPlayer p, String line) {
        if (line.startsWith("/")) {
            PlayerCommandPreprocessEvent e = call(new PlayerCommandPreprocessEvent(p, line));
            if (e.isCancelled()) return;
            logger.info(p.getName() + " issued server command: " + e.getMessage());
            dispatchCommand(p, e.getMessage().substring(1));
            return;
        }
        AsyncPlayerChatEvent e = call(new AsyncPlayerChatEvent(p, line, new LinkedHashSet<Player>(online)));
        if (e.isCancelled()) return;
        String msg = String.format(e.getFormat(), p.getDisplayName(), e.getMessage());
        for (Player r : e.getRecipients()) r.sendMessage(msg);
        console.sendMessage(msg);
    }

    /** EntityDamageEvent (cause CUSTOM); unless cancelled the health drops by the damage. True if not cancelled. */
    public boolean damage(CraftPlayer p, double amount) {
        EntityDamageEvent e = call(new EntityDamageEvent(p, amount));
        if (e.isCancelled()) return false;
        p.setHealth(Math.max(0, p.getHealth() - e.getDamage()));
        return true;
    }

    /** BlockBreakEvent; unless cancelled the block becomes AIR. True if not cancelled. */
    public boolean breakBlock(CraftPlayer p, String world, int x, int y, int z) {
        Block b = getOrCreateWorld(world).getBlockAt(x, y, z);
        if (call(new BlockBreakEvent(b, p)).isCancelled()) return false;
        b.setType(Material.AIR);
        return true;
    }

    /** BlockPlaceEvent with the item in hand; unless cancelled the block becomes the hand's block (STONE if it holds none). */
    public boolean placeBlock(CraftPlayer p, String world, int x, int y, int z) {
        Block b = getOrCreateWorld(world).getBlockAt(x, y, z);
        ItemStack hand = handItem(p);
        if (call(new BlockPlaceEvent(b, p)).isCancelled()) return false;
        b.setType(hand != null && hand.getType().isBlock() ? hand.getType() : Material.STONE);
        return true;
    }

    /** PlayerInteractEvent with the item in hand, on a block unless worldOrNull is null. True if not cancelled. */
    public boolean interact(CraftPlayer p, Action action, String worldOrNull, int x, int y, int z) {
        Block b = worldOrNull == null ? null : getOrCreateWorld(worldOrNull).getBlockAt(x, y, z);
        return !call(new PlayerInteractEvent(p, action, handItem(p), b)).isCancelled();
    }

    private static ItemStack handItem(CraftPlayer p) {
        ItemStack hand = p.getInventory().getItemInMainHand();
        return hand == null || hand.getType() == Material.AIR ? null : hand;
    }

    public boolean clickSlot(CraftPlayer p, int rawSlot, ClickType type) {
        return clickSlot(p, rawSlot, type, -1);
    }

    /**
     * InventoryClickEvent on the open view. Unless cancelled the click moves the item: NUMBER_KEY swaps the slot
     * with that hotbar slot, any other click swaps it with the cursor (an empty cursor takes the item). True if
     * not cancelled.
     */
    public boolean clickSlot(CraftPlayer p, int rawSlot, ClickType type, int hotbarButton) {
        InventoryView view = p.getOpenInventory();
        InventoryClickEvent e = call(new InventoryClickEvent(view, rawSlot, type, hotbarButton));
        if (e.isCancelled()) return false;
        ItemStack item = e.getCurrentItem();
        if (type == ClickType.NUMBER_KEY && hotbarButton >= 0) {
            ItemStack hb = p.getInventory().getItem(hotbarButton);
            p.getInventory().setItem(hotbarButton, item);
            e.setCurrentItem(hb);
        } else if (e.getClickedInventory() != null) {
            ItemStack cursor = view.getCursor();
            e.setCurrentItem(cursor);
            view.setCursor(item);
        }
        return true;
    }

    /** The client closes its open inventory (InventoryCloseEvent if one is open). */
    public void closeInventory(CraftPlayer p) {
        p.closeInventory();
    }

    /** Moves the player to the spawn of the world (made if it does not exist). */
    public void moveTo(CraftPlayer p, String world) {
        Location to = getOrCreateWorld(world).getSpawnLocation();
        p.teleport(to);
    }
}
