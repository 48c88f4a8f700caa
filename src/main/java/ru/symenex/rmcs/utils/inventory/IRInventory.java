/*
 * Menu contract used by InventoryManager; the name is compared with the open view's title to route
 * clicks.
 */
package ru.symenex.rmcs.utils.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;

public interface IRInventory {
	String getName();
	void openInventory(Player p);
	void handleClick(Player p, ClickType ct, int slot);
	void onOpen(Player p);
	void onClose(Player p);
}
