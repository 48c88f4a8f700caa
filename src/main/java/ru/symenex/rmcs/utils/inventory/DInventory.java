/*
 * A fixed-size chest menu made of DItem slots. Items are placed by index, by row and column, or in
 * sequence. When the menu opens or updates, each slot shows its icon rendered for the viewer, but
 * only if the viewer has the item's visible permission group. A click is passed to the item in the
 * clicked slot.
 */
package ru.symenex.rmcs.utils.inventory;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;

import ru.symenex.rmcs.player.RPlayer;
import ru.symenex.rmcs.utils.UtilChat;

import sexy.kostya.mineos.Logger;

public class DInventory implements IRInventory {
	private final String name;
	private final int size;
	private final DItem[] inventory;
	
	/**
	 * Next slot used by the single-argument addItem. It is never reset, and it increments even
	 * when the add is rejected.
	 */
	private int previousIndex = 0;
	public DInventory(String name, int sizeInLines) {
		this.name = UtilChat.c(name);
		this.size = sizeInLines*9;
		this.inventory = new DItem[size];
	}
	
	public void addItem(DItem item) {
		addItem(item, previousIndex++);
	}
	
	public void addItem(DItem item, int row, int column) {
		// Row and column count from 1: row 2, column 3 gives (2-1)*9 + 3 - 1 = 11.
		addItem(item, (row-1)*9 + column - 1);
	}
	
	public void addItem(DItem item, int index) {
		// An index at or beyond size is logged as a warning and the item is dropped; no exception
		// is thrown.
		if(index >= size) {
			Logger.warn("Tried to add more items to DInventory than it can contain!");
		} else inventory[index] = item;
	}
	
	@Override
	public void openInventory(Player p) {
		RPlayer rp = RPlayer.get(p);
		Inventory inv = Bukkit.createInventory(null, size, name);
		for(int i = 0; i < size; i ++) {
			DItem di = inventory[i];
			if(di != null && rp.hasPermissionOf(di.getVisible()))
				inv.setItem(i, di.getIcon().process(rp));
		}
		p.openInventory(inv);
	}
	
	@Override
	public void onOpen(Player p) {
		
	}
	
	@Override
	public void onClose(Player p) {
		
	}
	
	@Override
	public void handleClick(Player p, ClickType ct, int slot) {
		DItem di = inventory[slot];
		if(di != null) di.onClick(p, ct, slot);
	}
	
	public void update(Player p) {
		Inventory current = p.getOpenInventory().getTopInventory();
		if(current == null) return;
		// Refreshes only when the player's open view has this menu's title, so any other window is
		// left alone. Slots of items the player can no longer see are cleared, and empty slots are
		// not touched.
		if(!p.getOpenInventory().getTitle().equals(name)) return;
		RPlayer rp = RPlayer.get(p);
		for(int i = 0; i < size; i ++) {
			DItem di = inventory[i];
			if(di != null) {
				if(rp.hasPermissionOf(di.getVisible())) current.setItem(i, di.getIcon().process(rp));
				else current.setItem(i, null);
			}
		}
	}
	
	public DItem get(int slot) {
		return inventory[slot];
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	public int getSize() {
		return size;
	}
}
