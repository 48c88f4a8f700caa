/*
 * Collects a material, amount, display name, lore and enchantments through chained setters and
 * turns them into one ItemStack in build. Name and lore are formatted at the moment they are set,
 * and a later call replaces them. build reads the current state each time, so it can be called
 * again for another stack.
 */
package ru.symenex.rmcs.utils;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

    /**
     * Becomes the display name when name is never called.
     */
    private String name = "Empty";
    private Material type = Material.BEDROCK;
    private List<String> lore = Lists.newArrayList();
    private Map<Enchantment, Integer> enchantments = Maps.newHashMap();
    private int amount = 1;

    public ItemBuilder(Material material) {
        this.type = material;
    }

    public ItemBuilder name(String name) {
        this.name = UtilChat.c(name);
        return this;
    }

    public ItemBuilder lore(List<String> lore) {
        this.lore = Util.f(lore);
        return this;
    }

    public ItemBuilder amount(int amount) {
        this.amount = amount;
        return this;
    }

    public ItemBuilder addEnchantment(Enchantment ench, int level) {
        this.enchantments.put(ench, level);
        return this;
    }

    /**
     * Replaces every enchantment added so far. Entries look like "NAME:level", and entries without
     * a colon or with an unknown name are skipped.
     */
    public ItemBuilder addEnchantments(List<String> enchantments) {
        Map<Enchantment, Integer> map = Maps.newHashMap();
        // Each entry is split at colons. The first part must match an Enchantment name, and the
        // second must parse as an integer or parseInt throws NumberFormatException.
        enchantments.stream().filter(t -> t.contains(":")).forEach(t -> {
            String[] parts = t.split(":");
            Enchantment enchantment = Enchantment.getByName(parts[0]);
            if (enchantment != null) map.put(enchantment, Integer.parseInt(parts[1]));
        });

        this.enchantments = map;
        return this;
    }

    public ItemStack build() {
        ItemStack it = new ItemStack(this.type, this.amount);
        ItemMeta m = it.getItemMeta();
        m.setDisplayName(this.name);
        m.setLore(this.lore);
        // The true flag lets a level go past the enchantment's normal maximum.
        this.enchantments.forEach((enchantment, level) -> m.addEnchant(enchantment, level, true));
        it.setItemMeta(m);
        return it;
    }

    public static ItemBuilder create(Material material) {
        return new ItemBuilder(material);
    }

}
