/*
 * An RInventory whose slots can be rebuilt for a player. Each added RUItem factory is remembered
 * by slot. update regenerates items from those factories using the first current viewer, then
 * pushes them to the inventory with updateItem.
 */
package ru.symenex.rmcs.utils.inventory;

import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

public class RUInventory extends RInventory {
	/**
	 * Sized from the parent's inventory, so it has the same number of slots.
	 */
	private final RUItem[] constructors = new RUItem[super.getInventory().getSize()];
	
	private int previousIndex = 0;
	public RUInventory(String name, int sizeInLines) {
		super(name, sizeInLines);
	}
	
	public void addItem(RUItem item, Player p) {
		addItem(item, p, previousIndex++);
	}
	
	public void addItem(RUItem item, Player p, int row, int column) {
		addItem(item, p, (row-1)*9 + column - 1);
	}
	
	public void addItem(RUItem item, Player p, int index) {
		constructors[index] = item;
		// The item is built once, for the given player, when it is added.
		super.addItem(item.getItem(p), index);
	}
	
	public void update(int row, int column) {
		update((row-1)*9 + column - 1);
	}
	
	public void update(int slot) {
		RUItem item = constructors[slot];
		if(item != null) {
			List<HumanEntity> viewers = getInventory().getViewers();
			// With no viewers nothing is rebuilt. With several viewers, only the first viewer's
			// version is built, and it is shown in the shared inventory.
			if(!viewers.isEmpty()) {
				getItems().put(slot, item.getItem((Player) viewers.get(0)));
				updateItem(slot);
			}
		}
	}
	
	public void update() {
		List<HumanEntity> viewers = getInventory().getViewers();
		if(!viewers.isEmpty()) {
			Player p = (Player) viewers.get(0);
			for(int i = 0; i < constructors.length; i ++) {
				RUItem item = constructors[i];
				if(item != null) {
					getItems().put(i, item.getItem(p));
					updateItem(i);
				}
			}
		}
	}
	
	public interface RUItem {
		RItem getItem(Player p);
	}
}
