// Stand-in for CraftBukkit v1_16_R3 of a Spigot 1.16.5 server (no real server can be had here): only what RMCS and the host need.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

/** The one ItemMeta kind of the stand-in. */
public class CraftItemMeta implements ItemMeta {
    /** An empty meta, for comparisons only. */
    public static final CraftItemMeta EMPTY = new CraftItemMeta();

    private String displayName;
    private List<String> lore;
    private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

    public boolean isEmpty() { return displayName == null && lore == null && enchants.isEmpty() && flags.isEmpty(); }

    @Override public String getDisplayName() { return displayName == null ? "" : displayName; }
    @Override public void setDisplayName(String name) { displayName = name; }
    @Override public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
    @Override public void setLore(List<String> l) { lore = l == null || l.isEmpty() ? null : new ArrayList<>(l); }
    @Override public int getEnchantLevel(Enchantment e) { Integer l = enchants.get(e); return l == null ? 0 : l; }
    @Override public Map<Enchantment, Integer> getEnchants() { return Collections.unmodifiableMap(new LinkedHashMap<>(enchants)); }

    @Override
    public boolean addEnchant(Enchantment e, int level, boolean ignoreLevelRestriction) {
        if (e == null) throw new IllegalArgumentException("Enchantment cannot be null");
        if (!ignoreLevelRestriction && (level < e.getStartLevel() || level > e.getMaxLevel())) return false;
        Integer old = enchants.put(e, level);
        return old == null || old != level;
    }

    @Override public void addItemFlags(ItemFlag... fs) { Collections.addAll(flags, fs); }
    @Override public boolean hasItemFlag(ItemFlag f) { return flags.contains(f); }

    @Override
    public CraftItemMeta clone() {
        CraftItemMeta m = new CraftItemMeta();
        m.displayName = displayName;
        m.lore = lore == null ? null : new ArrayList<>(lore);
        m.enchants.putAll(enchants);
        m.flags.addAll(flags);
        return m;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CraftItemMeta)) return false;
        CraftItemMeta m = (CraftItemMeta) o;
        return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore)
                && enchants.equals(m.enchants) && flags.equals(m.flags);
    }

    @Override
    public int hashCode() { return Objects.hash(displayName, lore, enchants, flags); }

    @Override
    public String toString() {
        // The format is this stub's own, whereas CraftBukkit prints the meta's serialized form.
        StringBuilder b = new StringBuilder("meta{");
        if (displayName != null) b.append("name=").append(displayName).append(' ');
        if (lore != null) b.append("lore=").append(lore).append(' ');
        if (!enchants.isEmpty()) {
            b.append("enchants={");
            for (Map.Entry<Enchantment, Integer> e : enchants.entrySet()) b.append(e.getKey().getName()).append(':').append(e.getValue()).append(' ');
            b.setLength(b.length() - 1);
            b.append("} ");
        }
        if (!flags.isEmpty()) b.append("flags=").append(flags).append(' ');
        if (b.charAt(b.length() - 1) == ' ') b.setLength(b.length() - 1);
        return b.append('}').toString();
    }
}
