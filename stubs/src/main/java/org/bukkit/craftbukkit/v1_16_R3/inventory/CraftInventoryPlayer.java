// Stand-in for CraftBukkit v1_16_R3 of a Spigot 1.16.5 server (no real server can be had here): only what RMCS and the host need.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A player's inventory: 41 slots, the first 36 the storage; titled with the owner's name when another player opens it. */
public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
    private int held;

    public CraftInventoryPlayer(HumanEntity owner) {
        super(owner, 41, owner.getName());
    }

    @Override protected int getStorageSize() { return 36; }
    @Override public HumanEntity getHolder() { return (HumanEntity) super.getHolder(); }
    /** The stack in the selected hotbar slot; an AIR stack when that slot is empty, as in Bukkit. */
    @Override public ItemStack getItemInMainHand() { ItemStack i = getItem(held); return i == null ? new ItemStack(Material.AIR) : i; }

    @Override
    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        // Only stores the slot, whereas CraftBukkit also sends the new held slot to the client.
        held = slot;
    }
}
