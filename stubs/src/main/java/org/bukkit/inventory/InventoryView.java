// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * What a player has open: a top inventory above the player's own (the bottom), under a title.
 * Raw slots count the top first, then the bottom: in an opened inventory the 27 main slots (9-35)
 * and then the hotbar (0-8); in the player's own crafting view (nothing opened) the vanilla layout
 * (0 result, 1-4 grid, 5-8 helmet to boots, 9-35 main, 36-44 hotbar, 45 off hand).
 */
public class InventoryView {
    private final HumanEntity player;
    private final Inventory top;
    private final Inventory bottom;
    private final String title;
    private final boolean crafting;

    /** crafting: the view is the player's own (top = the 5-slot crafting grid, title "Crafting"). */
    public InventoryView(HumanEntity player, Inventory top, Inventory bottom, String title, boolean crafting) {
        this.player = player;
        this.top = top;
        this.bottom = bottom;
        this.title = title;
        this.crafting = crafting;
    }

    public HumanEntity getPlayer() { return player; }
    public Inventory getTopInventory() { return top; }
    public Inventory getBottomInventory() { return bottom; }
    public String getTitle() { return title; }
    /** True for the player's own crafting view, which is what getOpenInventory gives with nothing open. */
    public boolean isCraftingView() { return crafting; }

    public int countSlots() { return crafting ? 46 : top.getSize() + 36; }

    /** The inventory a raw slot belongs to, or null outside the view. */
    public Inventory getInventory(int rawSlot) {
        // Here any slot outside the view gives null; Bukkit gives null only for -999 and -1 and
        // throws for other bad slots.
        if (rawSlot < 0 || rawSlot >= countSlots()) return null;
        if (crafting) return rawSlot < 5 ? top : bottom;
        return rawSlot < top.getSize() ? top : bottom;
    }

    /** The slot index within getInventory(rawSlot). */
    public int convertSlot(int rawSlot) {
        if (crafting) {
            if (rawSlot < 5) return rawSlot;
            if (rawSlot < 9) return 39 - (rawSlot - 5);
            if (rawSlot < 36) return rawSlot;
            if (rawSlot < 45) return rawSlot - 36;
            return rawSlot == 45 ? 40 : rawSlot;
        }
        if (rawSlot < top.getSize()) return rawSlot;
        int i = rawSlot - top.getSize();
        return i < 27 ? i + 9 : i - 27;
    }

    public ItemStack getItem(int rawSlot) {
        Inventory inv = getInventory(rawSlot);
        return inv == null ? null : inv.getItem(convertSlot(rawSlot));
    }

    public void setItem(int rawSlot, ItemStack item) {
        Inventory inv = getInventory(rawSlot);
        if (inv != null) inv.setItem(convertSlot(rawSlot), item);
    }

    public ItemStack getCursor() { return player.getItemOnCursor(); }
    public void setCursor(ItemStack item) { player.setItemOnCursor(item); }
    public void close() { player.closeInventory(); }
}
