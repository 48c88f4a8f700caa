package ru.symenex.rmcs.api.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/**
 * What a calling plugin hands to a DynamicInventory: the icon shown in the slot and the action run
 * when the slot is clicked.
 */
public interface DynamicItem {

    ItemStack getIcon();

    ClickAction getClickAction();

    interface ClickAction {
        /**
         * Gets the clicking player, the kind of click and the slot that was clicked.
         */
        void onClick(Player p, ClickType clickType, int slot);
    }
}
