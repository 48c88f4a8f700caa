// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/** A player's 41 slots: 0-8 hotbar, 9-35 the rest of the storage, 36-39 boots to helmet, 40 off hand. */
public interface PlayerInventory extends Inventory {
    ItemStack getItemInMainHand();
    void setHeldItemSlot(int slot);
    @Override
    HumanEntity getHolder();
}
