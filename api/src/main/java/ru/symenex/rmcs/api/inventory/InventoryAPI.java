package ru.symenex.rmcs.api.inventory;

import org.bukkit.entity.Player;

public interface InventoryAPI {

    /**
     * The size is given in lines of the inventory, not in slots.
     */
    DynamicInventory createNewInventory(String name, int sizeInLines);

    DynamicInventory open(Player p, DynamicInventory inventory);
}
