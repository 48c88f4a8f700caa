/*
 * Callback that DItem runs after its access check, receiving the wrapped player.
 */
package ru.symenex.rmcs.utils.inventory;

import org.bukkit.event.inventory.ClickType;

import ru.symenex.rmcs.player.RPlayer;

public interface DynamicClickListener {
	void onClick(RPlayer p, ClickType ct, int slot);
}
