// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/** An item's name, lore, enchantments and flags; ItemStack.getItemMeta gives a copy, setItemMeta stores one. */
public interface ItemMeta extends Cloneable {
    /** The name, or "" when none is set. */
    String getDisplayName();
    void setDisplayName(String name);
    /** A copy of the lore, or null when none is set. */
    List<String> getLore();
    /** Null or an empty list removes the lore. */
    void setLore(List<String> lore);
    int getEnchantLevel(Enchantment ench);
    Map<Enchantment, Integer> getEnchants();
    /** Above the enchantment's maximum level only with ignoreLevelRestriction; true when the meta changed. */
    boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);
    void addItemFlags(ItemFlag... flags);
    boolean hasItemFlag(ItemFlag flag);
    ItemMeta clone();
}
