package ru.symenex.rmcs.api.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * A menu of DynamicItems; a slot is given either as one index or as a row and a column.
 */
public interface DynamicInventory {

    Inventory getBukkitInventory();

    int getSize();

    String getName();

    DynamicItem addItem(int slot, DynamicItem item);

    DynamicItem addItem(int row, int column, DynamicItem item);

    DynamicItem addItem(DynamicItem item);

    DynamicItem update(int slot);

    DynamicItem update(int row, int column);

    DynamicItem getItem(int slot);

    DynamicItem getItem(int row, int column);

    void open(Player p);
}
