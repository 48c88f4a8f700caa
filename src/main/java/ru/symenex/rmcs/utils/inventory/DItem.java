/*
 * A configurable menu entry with a dynamic icon, a permission group needed to see it, a group
 * needed to use it, and a click callback. By default it has a bedrock placeholder icon,
 * ADMINISTRATOR for both groups, and a callback that does nothing. An item left unconfigured
 * therefore needs the ADMINISTRATOR group to be seen or used.
 */
package ru.symenex.rmcs.utils.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

import ru.symenex.rmcs.player.RPlayer;
import ru.symenex.rmcs.utils.Util;
import ru.symenex.rmcs.utils.UtilChat;
import ru.symenex.rmcs.utils.sl.Dynamic;

import sexy.kostya.mineos.perms.PermissionGroup;

public class DItem implements IRItem {
	private Dynamic<ItemStack> icon = Dynamic.<ItemStack>getConstant(Util.createItem(Material.BEDROCK, "&4&lNon-existing Icon"));
	private PermissionGroup visible = PermissionGroup.ADMINISTRATOR;
	private PermissionGroup accessible = PermissionGroup.ADMINISTRATOR;
	private DynamicClickListener onClick = (p, ct, slot) -> { };
	
	@Override
	public void onClick(Player p, ClickType ct, int slot) {
		RPlayer rp = RPlayer.get(p);
		// A player without the accessible group gets a chat refusal and the callback does not run.
		// The callback receives the RPlayer wrapper, not the Bukkit player.
		if(!rp.hasPermissionOf(accessible)) {
			UtilChat.s(p, "&cВы не можете это использовать.");
			return;
		}
		onClick.onClick(rp, ct, slot);
	}

	public void setIcon(Dynamic<ItemStack> icon) {
		this.icon = icon;
	}

	public Dynamic<ItemStack> getIcon() {
		return icon;
	}

	public void setVisible(PermissionGroup visible) {
		this.visible = visible;
	}

	public PermissionGroup getVisible() {
		return visible;
	}

	public void setAccessible(PermissionGroup accessible) {
		this.accessible = accessible;
	}

	public PermissionGroup getAccessible() {
		return accessible;
	}

	public void setOnClick(DynamicClickListener onClick) {
		this.onClick = onClick;
	}
	
	public DynamicClickListener getOnClick() {
		return onClick;
	}
}
