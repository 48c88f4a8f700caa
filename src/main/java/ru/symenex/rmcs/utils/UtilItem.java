package ru.symenex.rmcs.utils;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class UtilItem {

    /**
     * Makes the item glow: an enchantment whose line is hidden. Changes and returns the same stack.
     */
    public static ItemStack glow(ItemStack item) {
        ItemMeta m = item.getItemMeta();
        // The true flag ignores the enchantment's level restriction. Level 1 is enough for the
        // glow, and its line is hidden below.
        m.addEnchant(Enchantment.DURABILITY, 1, true);
        m.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        item.setItemMeta(m);
        return item;
    }

}
