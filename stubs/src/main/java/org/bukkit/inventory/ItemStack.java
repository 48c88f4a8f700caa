// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_16_R3.inventory.CraftItemMeta;
import org.bukkit.inventory.meta.ItemMeta;

/** A stack of one material, an amount, and its meta (name, lore, enchantments, flags). */
public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private CraftItemMeta meta; // null: no meta set

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        if (type == null) throw new IllegalArgumentException("Material cannot be null");
        this.type = type;
        this.amount = amount;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount);
        this.meta = stack.meta == null ? null : stack.meta.clone();
    }

    public Material getType() { return type; }
    /**
     * This stub takes null and keeps the meta as it is, unlike Bukkit, which throws on null and
     * converts the meta to the new type.
     */
    public void setType(Material type) { this.type = type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public int getMaxStackSize() { return type.getMaxStackSize(); }

    /** A copy of the meta to change and give back with setItemMeta; null for AIR. */
    public ItemMeta getItemMeta() {
        if (type == Material.AIR) return null;
        return meta == null ? new CraftItemMeta() : meta.clone();
    }

    public boolean hasItemMeta() { return meta != null && !meta.isEmpty(); }

    /** Stores a copy; null removes the meta. */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : (CraftItemMeta) itemMeta.clone();
        return true;
    }

    /** Same material and meta; the amount is not compared. */
    public boolean isSimilar(ItemStack other) {
        if (other == null) return false;
        if (other == this) return true;
        return type == other.type && metaOf(this).equals(metaOf(other));
    }

    private static CraftItemMeta metaOf(ItemStack s) { return s.meta == null ? CraftItemMeta.EMPTY : s.meta; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack && amount == ((ItemStack) o).amount && isSimilar((ItemStack) o);
    }

    @Override
    public int hashCode() { return Objects.hash(type, amount, metaOf(this)); }

    @Override
    public ItemStack clone() { return new ItemStack(this); }

    @Override
    public String toString() { return "ItemStack{" + type + " x " + amount + (hasItemMeta() ? ", " + meta : "") + "}"; }
}
