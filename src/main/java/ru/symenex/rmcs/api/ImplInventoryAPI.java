/*
 * Creates dynamic inventories and opens them for players. open delegates to the inventory itself
 * and returns the same instance, so calls can be chained.
 */
package ru.symenex.rmcs.api;

import org.bukkit.entity.Player;

import ru.symenex.rmcs.api.inventory.DynamicInventory;
import ru.symenex.rmcs.api.inventory.InventoryAPI;

public class ImplInventoryAPI implements InventoryAPI {

    @Override
    public DynamicInventory createNewInventory(String name, int sizeInLines) {
        return new ImplDynamicInventory(name, sizeInLines);
    }

    @Override
    public DynamicInventory open(Player p, DynamicInventory inventory) {
        inventory.open(p);
        return inventory;
    }

}
