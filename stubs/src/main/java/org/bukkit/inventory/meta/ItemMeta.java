// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/** An item's name, lore, enchantments and flags; ItemStack.getItemMeta gives a copy, setItemMeta stores one. */
public interface ItemMeta extends Cloneable {
    boolean hasDisplayName();
    /** The name, or "" when none is set. */
    String getDisplayName();
    void setDisplayName(String name);
    boolean hasLore();
    /** A copy of the lore, or null when none is set. */
    List<String> getLore();
    /** Null or an empty list removes the lore. */
    void setLore(List<String> lore);
    boolean hasEnchants();
    boolean hasEnchant(Enchantment ench);
    int getEnchantLevel(Enchantment ench);
    Map<Enchantment, Integer> getEnchants();
    /** Above the enchantment's maximum level only with ignoreLevelRestriction; true when the meta changed. */
    boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);
    boolean removeEnchant(Enchantment ench);
    void addItemFlags(ItemFlag... flags);
    void removeItemFlags(ItemFlag... flags);
    Set<ItemFlag> getItemFlags();
    boolean hasItemFlag(ItemFlag flag);
    ItemMeta clone();
}
