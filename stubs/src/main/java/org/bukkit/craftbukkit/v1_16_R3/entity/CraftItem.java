// Stand-in for CraftBukkit v1_16_R3 of a Spigot 1.16.5 server (no real server can be had here): only what RMCS and the host need.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** An item lying on the ground (CraftWorld.dropItem makes one). */
public class CraftItem extends CraftEntity implements Item {
    private final ItemStack stack;

    public CraftItem(Location location, ItemStack stack) {
        super(EntityType.DROPPED_ITEM, location);
        this.stack = stack.clone();
    }

    @Override
    public String toString() { return "CraftItem{" + stack + " at " + location + "}"; }
}
