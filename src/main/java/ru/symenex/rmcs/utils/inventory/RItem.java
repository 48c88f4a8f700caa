/*
 * Base class for a menu item that holds one ItemStack. The overload with a click type drops the
 * type and calls the abstract two-argument onClick. Lombok generates the constructors and
 * accessors.
 */
package ru.symenex.rmcs.utils.inventory;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

import ru.symenex.rmcs.utils.UtilItem;

@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
public abstract class RItem implements IRItem {
	private ItemStack item;
	
	public abstract void onClick(Player clicker, int slot);
	
	@Override
	public void onClick(Player clicker, ClickType ct, int slot) {
		onClick(clicker, slot);
	}
	
	public RItem glowItem() {
		// Replaces the stored stack with the glowing version from UtilItem and returns this, so
		// calls can be chained.
		item = UtilItem.glow(item);
		return this;
	}
}
