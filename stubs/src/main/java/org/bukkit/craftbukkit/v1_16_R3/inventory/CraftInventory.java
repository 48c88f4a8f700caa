// Stand-in for CraftBukkit v1_16_R3 of a Spigot 1.16.5 server (no real server can be had here): only what RMCS and the host need.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/** Slots of items with a holder, a title (shown as the title of a view that opens it) and viewers. */
public class CraftInventory implements Inventory {
    private final InventoryHolder holder;
    private final String title;
    protected final ItemStack[] items;
    private final List<HumanEntity> viewers = new ArrayList<>();

    public CraftInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getTitle() { return title; }

    /** Slots that firstEmpty and addItem fill. */
    protected int getStorageSize() { return items.length; }

    @Override public int getSize() { return items.length; }
    @Override public ItemStack getItem(int index) { return items[index]; }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR || item.getAmount() < 1 ? null : item.clone();
    }

    /** The live list the host keeps: CraftPlayer adds a viewer on open and removes it on close. */
    @Override public List<HumanEntity> getViewers() { return viewers; }
    @Override public InventoryHolder getHolder() { return holder; }

    @Override
    public int firstEmpty() {
        for (int i = 0; i < getStorageSize(); i++) if (items[i] == null) return i;
        return -1;
    }


    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int a = 0; a < stacks.length; a++) {
            // Works on a copy, so the caller's stacks keep their amounts; CraftBukkit's addItem
            // lowers the amounts of the stacks passed in.
            ItemStack add = stacks[a].clone();
            int max = add.getMaxStackSize();
            for (int i = 0; i < getStorageSize() && add.getAmount() > 0; i++) {
                ItemStack in = items[i];
                if (in != null && in.isSimilar(add) && in.getAmount() < max) {
                    int moved = Math.min(max - in.getAmount(), add.getAmount());
                    in.setAmount(in.getAmount() + moved);
                    add.setAmount(add.getAmount() - moved);
                }
            }
            while (add.getAmount() > 0) {
                int free = firstEmpty();
                if (free < 0) {
                    left.put(a, add);
                    break;
                }
                ItemStack put = add.clone();
                put.setAmount(Math.min(max, add.getAmount()));
                items[free] = put;
                add.setAmount(add.getAmount() - put.getAmount());
            }
        }
        return left;
    }

    @Override public void clear() { Arrays.fill(items, null); }

    @Override
    public String toString() { return getClass().getSimpleName() + "{" + title + ", " + items.length + " slots}"; }
}
