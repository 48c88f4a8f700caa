// Stand-in for CraftBukkit v1_16_R3 of a Spigot 1.16.5 server (no real server can be had here): only what RMCS and the host need.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import org.bukkit.inventory.InventoryHolder;

/** What Bukkit.createInventory(holder, size, title) makes: a chest-like inventory of 9 to 54 slots, a multiple of 9. */
public class CraftInventoryCustom extends CraftInventory {
    public CraftInventoryCustom(InventoryHolder owner, int size, String title) {
        super(owner, check(size), title == null ? "Chest" : title);
    }

    private static int check(int size) {
        if (size < 9 || size > 54 || size % 9 != 0)
            throw new IllegalArgumentException("Size for custom inventory must be a multiple of 9 between 9 and 54 slots (got " + size + ")");
        return size;
    }
}
