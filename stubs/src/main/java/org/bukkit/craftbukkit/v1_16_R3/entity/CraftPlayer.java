// Stand-in for CraftBukkit v1_16_R3 of a Spigot 1.16.5 server (no real server can be had here): only what RMCS and the host need.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import java.util.HashMap;

import net.minecraft.server.v1_16_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.craftbukkit.v1_16_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_16_R3.inventory.CraftInventoryPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

import standin.client.ClientView;

/**
 * The stand-in player. What its client is sent lands in getClient(). Joined through
 * CraftServer.join; starts in SURVIVAL with 20/20 health and food 20, not flying, with its own
 * crafting view open ("Crafting").
 */
public class CraftPlayer extends CraftEntity implements Player {
    private final CraftServer server;
    private final String name;
    private final EntityPlayer handle;
    private final ClientView client = new ClientView(this);
    private final CraftInventoryPlayer inventory;
    private final InventoryView craftingView;
    private InventoryView openView;
    private ItemStack cursor;
    private String displayName;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight, flying, op;
    private double health = 20, maxHealth = 20;
    private int food = 20;

    public CraftPlayer(CraftServer server, String name, int ping, Location spawn) {
        super(EntityType.PLAYER, spawn);
        this.server = server;
        this.name = name;
        this.displayName = name;
        this.handle = new EntityPlayer(ping);
        this.inventory = new CraftInventoryPlayer(this);
        this.craftingView = new InventoryView(this, new CraftInventory(this, 5, "Crafting"), inventory, "Crafting", true);
        this.openView = craftingView;
    }

    public EntityPlayer getHandle() { return handle; }
    public ClientView getClient() { return client; }

    @Override public String getName() { return name; }
    @Override public String getDisplayName() { return displayName; }
    @Override public void setDisplayName(String name) { displayName = name == null ? this.name : name; }
    @Override public boolean isOnline() { return server.getOnlinePlayers().contains(this); }
    @Override public boolean isOp() { return op; }
    @Override public void setOp(boolean op) { this.op = op; }

    /** Each line of the message (split at '\n') becomes a chat line of the client. */
    @Override
    public void sendMessage(String message) {
        if (message == null) return;
        for (String line : message.split("\n")) client.receiveChat(line);
    }

    // ---- position ----

    @Override
    public boolean teleport(Location to) {
        // No PlayerTeleportEvent runs and the move never fails, unlike CraftBukkit, where a
        // cancelled event makes teleport return false.
        super.teleport(to);
        if (ClientView.ECHO)
            System.out.println("[" + name + "] moved to " + (to.getWorld() == null ? "?" : to.getWorld().getName())
                    + String.format(" %.1f %.1f %.1f", to.getX(), to.getY(), to.getZ()));
        return true;
    }

    /** A player cannot be removed like other entities; it leaves by quitting. */
    @Override public void remove() { }
    @Override public boolean isValid() { return isOnline(); }

    // ---- game mode, flight, health ----

    @Override public GameMode getGameMode() { return gameMode; }

    /** As the game does: creative and spectator may fly (spectator flies), survival and adventure may not. */
    @Override
    public void setGameMode(GameMode mode) {
        if (mode == null) throw new IllegalArgumentException("GameMode cannot be null");
        gameMode = mode;
        allowFlight = mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR;
        flying = mode == GameMode.SPECTATOR || (allowFlight && flying);
        if (ClientView.ECHO) System.out.println("[" + name + "] game mode: " + mode);
    }

    @Override public boolean getAllowFlight() { return allowFlight; }

    @Override
    public void setAllowFlight(boolean flight) {
        if (flying && !flight) flying = false;
        allowFlight = flight;
    }

    @Override public boolean isFlying() { return flying; }

    @Override
    public void setFlying(boolean value) {
        if (value && !allowFlight) throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        flying = value;
    }

    @Override public double getHealth() { return health; }

    @Override
    public void setHealth(double h) {
        if (h < 0 || h > maxHealth) throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", but was " + h);
        // Health 0 only sets the value here; CraftBukkit's setHealth(0) also kills the player.
        health = h;
    }

    @Override public double getMaxHealth() { return maxHealth; }
    @Override public int getFoodLevel() { return food; }
    @Override public void setFoodLevel(int value) { food = value; }

    // ---- what the client gets ----

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        if (location != null && sound != null) client.receiveSound(sound, location, volume, pitch);
    }

    @Override
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        if (!Bukkit.getMessenger().isOutgoingChannelRegistered(source, channel))
            throw new IllegalArgumentException("Plugin " + (source == null ? null : source.getName()) + " is not registered to send on channel " + channel);
        // Delivered whatever channels the client registered; CraftBukkit drops a message on a
        // channel the client has not registered.
        client.receivePluginMessage(channel, message);
    }

    // ---- as if typed ----

    @Override public boolean performCommand(String command) { return server.dispatchCommand(this, command); }

    // ---- inventories ----

    @Override public PlayerInventory getInventory() { return inventory; }
    @Override public InventoryView getOpenInventory() { return openView; }

    /** AIR when the cursor is empty, as in Bukkit. */
    @Override public ItemStack getItemOnCursor() { return cursor == null ? new ItemStack(Material.AIR) : cursor; }

    @Override
    public void setItemOnCursor(ItemStack item) {
        cursor = item == null || item.getType() == Material.AIR || item.getAmount() < 1 ? null : item;
    }

    /** Closes what is open first; the inventory's title (Bukkit.createInventory's) becomes the view's. */
    @Override
    public InventoryView openInventory(Inventory inv) {
        closeInventory();
        String title = inv instanceof CraftInventory ? ((CraftInventory) inv).getTitle() : "Chest";
        // No InventoryOpenEvent runs here, unlike CraftBukkit, where a cancelled one leaves the
        // old view open.
        openView = new InventoryView(this, inv, inventory, title, false);
        inv.getViewers().add(this);
        if (ClientView.ECHO) System.out.println("[" + name + "] opened: " + org.bukkit.ChatColor.stripColor(title));
        return openView;
    }

    /**
     * With an inventory open: InventoryCloseEvent, then back to the crafting view; an item on the
     * cursor goes back into the player's inventory (what does not fit drops at the player's feet).
     */
    @Override
    public void closeInventory() {
        InventoryView view = openView;
        if (view.isCraftingView()) return;
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view));
        view.getTopInventory().getViewers().remove(this);
        if (openView == view) openView = craftingView;
        if (cursor != null) {
            HashMap<Integer, ItemStack> left = inventory.addItem(cursor);
            cursor = null;
            for (ItemStack i : left.values()) getWorld().dropItem(getLocation(), i);
        }
        if (ClientView.ECHO) System.out.println("[" + name + "] closed: " + org.bukkit.ChatColor.stripColor(view.getTitle()));
    }

    @Override
    public String toString() { return "CraftPlayer{name=" + name + "}"; }
}
