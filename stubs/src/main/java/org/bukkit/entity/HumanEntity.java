// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends Entity, InventoryHolder {
    String getName();
    @Override
    PlayerInventory getInventory();
    /** The open view; with nothing open, the player's own crafting view (title "Crafting"). */
    InventoryView getOpenInventory();
    /** Closes what is open (InventoryCloseEvent), then opens the inventory above the player's own. */
    InventoryView openInventory(Inventory inventory);
    /** Closes the open view (InventoryCloseEvent) if one other than the player's own is open. */
    void closeInventory();
    ItemStack getItemOnCursor();
    void setItemOnCursor(ItemStack item);
    GameMode getGameMode();
    void setGameMode(GameMode mode);
}
