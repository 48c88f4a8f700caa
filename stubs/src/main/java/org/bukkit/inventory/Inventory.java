// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.HumanEntity;

/**
 * Slots of items. setItem stores a copy (null, AIR or an amount below 1 empties the slot); getItem
 * gives the stored stack itself (null when empty), so changing it changes the slot.
 */
public interface Inventory {
    int getSize();
    ItemStack getItem(int index);
    void setItem(int index, ItemStack item);
    /** The players who have this inventory open at the top of their view. */
    List<HumanEntity> getViewers();
    InventoryHolder getHolder();
    /** The first empty storage slot, or -1. */
    int firstEmpty();
    /** Adds to similar stacks first, then to empty slots; gives back what did not fit, by argument index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
    void clear();
}
