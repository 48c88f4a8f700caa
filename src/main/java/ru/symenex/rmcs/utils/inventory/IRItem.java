/*
 * Click handler for one menu slot; it receives the player, the click type and the slot.
 */
package ru.symenex.rmcs.utils.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;

public interface IRItem {
	void onClick(Player p, ClickType ct, int slot);
}
