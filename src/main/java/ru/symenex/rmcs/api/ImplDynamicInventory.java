/*
 * Adapts DynamicInventory onto an internal RInventory. Each added DynamicItem is wrapped in an
 * RDynamicItem, which holds the icon for display and forwards clicks to the item's click action.
 * Updating a slot re-reads the icon from the wrapped item and pushes it to the inventory, so
 * callers change an item's state and then call update. The row and column overloads convert to a
 * slot index before delegating.
 */
package ru.symenex.rmcs.api;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;

import ru.symenex.rmcs.api.inventory.DynamicInventory;
import ru.symenex.rmcs.api.inventory.DynamicItem;
import ru.symenex.rmcs.utils.inventory.InventoryManager;
import ru.symenex.rmcs.utils.inventory.RInventory;
import ru.symenex.rmcs.utils.inventory.RItem;

public class ImplDynamicInventory implements DynamicInventory {

    private final RInventory rinv;

    ImplDynamicInventory(String name, int sizeInLines) {
        rinv = new RInventory(name, sizeInLines);
    }

    @Override
    public Inventory getBukkitInventory() {
        return rinv.getInventory();
    }

    @Override
    public int getSize() {
        return rinv.getInventory().getSize();
    }

    @Override
    public String getName() {
        return rinv.getName();
    }

    @Override
    public DynamicItem addItem(int slot, DynamicItem item) {
        rinv.addItem(new RDynamicItem(item), slot);
        return item;
    }

    @Override
    public DynamicItem addItem(int row, int column, DynamicItem item) {
        rinv.addItem(new RDynamicItem(item), row, column);
        return item;
    }

    @Override
    public DynamicItem addItem(DynamicItem item) {
        rinv.addItem(new RDynamicItem(item));
        return item;
    }

    @Override
    public DynamicItem update(int slot) {
        // The cast expects the slot's item to have been added through addItem here. An empty slot
        // gives null, and update then returns null without touching the inventory.
        RDynamicItem rdi = (RDynamicItem) rinv.get(slot);
        if (rdi == null) return null;
        rdi.setItem(rdi.dynamic.getIcon());
        rinv.updateItem(slot);
        return rdi.dynamic;
    }

    @Override
    public DynamicItem update(int row, int column) {
        // rows and columns are 1-based, nine slots per row
        int slot = (row - 1) * 9 + column - 1;
        return update(slot);
    }

    @Override
    public DynamicItem getItem(int slot) {
        RDynamicItem rdi = (RDynamicItem) rinv.get(slot);
        if (rdi == null) return null;
        return rdi.dynamic;
    }

    @Override
    public DynamicItem getItem(int row, int column) {
        // Uses the same 1-based mapping as update: row 2, column 3 gives (2 - 1) * 9 + 3 - 1 = 11.
        int slot = (row - 1) * 9 + column - 1;
        return getItem(slot);
    }

    @Override
    public void open(Player p) {
        InventoryManager.openInventory(p, rinv);
    }

    private static class RDynamicItem extends RItem {

        private final DynamicItem dynamic;

        private RDynamicItem(DynamicItem di) {
            super(di.getIcon());
            dynamic = di;
        }

        /**
         * Only the overload that receives the click type forwards to the item's action; this one
         * does nothing.
         */
        @Override
        public void onClick(Player p, int slot) {/*Nothing*/}

        @Override
        public void onClick(Player p, ClickType clickType, int slot) {
            dynamic.getClickAction().onClick(p, clickType, slot);
        }
    }

}
