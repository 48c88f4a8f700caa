package ru.symenex.rmcs.utils.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;

import ru.symenex.rmcs.utils.UtilChat;

import sexy.kostya.mineos.Logger;

/**
 * A menu over one Bukkit inventory, made at once and shown to everyone who opens it; each slot
 * holds an RItem, and a click goes to the item in its slot.
 */
public class RInventory implements IRInventory {
	private final String name;
	private final Inventory inventory;
	/**
	 * Holds only the slots that were given an item.
	 */
	private final Map<Integer, RItem> items = new HashMap<>();
	
	private int previousIndex = 0;
	public RInventory(String name, int sizeInLines) {
		// The name is stored with its colours translated, so getName returns the coloured form.
		this.name = UtilChat.c(name);
		// Size is counted in slots, nine per line, so 3 lines gives 27 slots.
		this.inventory = Bukkit.createInventory(null, sizeInLines*9, this.name);
	}
	
	/**
	 * The counter also advances when the slot is past the end and the item is not stored.
	 */
	public void addItem(RItem item) {
		// Places items in order, one slot after the last auto-placed slot; explicit placements
		// don't move this counter.
		addItem(item, previousIndex++);
	}
	
	public void addItem(RItem item, int row, int column) {
		// Row and column start at 1, so row 2, column 3 maps to slot 11.
		addItem(item, (row-1)*9 + column - 1);
	}
	
	public void addItem(RItem item, int index) {
		// An index at or past the size is logged, and the item is not stored.
		if(index >= inventory.getSize()) {
			Logger.warn("Tried to add more items to RInventory than it can contain!");
		} else {
			items.put(index, item);
			updateItem(index);
		}
	}
	
	/**
	 * Puts the slot's RItem stack (or nothing) back into the inventory.
	 */
	public void updateItem(int slot) {
		RItem item = items.get(slot);
		// A slot with no item is cleared.
		inventory.setItem(slot, item == null ? null : item.getItem());
	}
	
	@Override
	public void openInventory(Player p) {
		// Every viewer gets the same Inventory object, so a change to a slot shows to all of them.
		p.openInventory(inventory);
	}
	
	@Override
	public void onOpen(Player p) {
		
	}
	
	@Override
	public void onClose(Player p) {
		
	}
	
	@Override
	public void handleClick(Player p, ClickType ct, int slot) {
		RItem item = items.get(slot);
		// A click on a slot with no item does nothing.
		if(item != null) item.onClick(p, ct, slot);
	}
	
	public RItem get(int slot) {
		return items.get(slot);
	}
	
	/**
	 * The live map of slot to item; after changing it, call updateItem for the slot.
	 */
	public Map<Integer, RItem> getItems() {
		return items;
	}
	
	public Inventory getInventory() {
		return inventory;
	}
	
	@Override
	public String getName() {
		return name;
	}
}
