/*
 * Tracks which menu each player has open, keyed by player name, and turns Bukkit click and close
 * events into menu calls. A click in a tracked menu is cancelled, and it is passed to the menu
 * only if it lands on a filled top slot. A click in the player's own inventory is cancelled when
 * the slot or the pressed hotbar key is blocked, either for everyone or for that player.
 */
package ru.symenex.rmcs.utils.inventory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

import ru.symenex.rmcs.utils.RListener;

public class InventoryManager extends RListener {
	private static final Map<String, IRInventory> opened = new HashMap<>();
	private static final Set<Integer> blockedSlots = new HashSet<>();
	private static final Map<Player, List<Integer>> perPlayersBlockedSlots = new HashMap<>();
	
	public static void openInventory(Player p, IRInventory irinv) {
		// Closing first lets the close handler for any earlier menu run before the new menu is
		// recorded.
		p.closeInventory();
		opened.put(p.getName(), irinv);
		irinv.openInventory(p);
		irinv.onOpen(p);
	}
	
	public static IRInventory getOpened(Player p) {
		return opened.get(p.getName());
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		String name = e.getWhoClicked().getName();
		IRInventory irinv = opened.get(name);
		Player p = (Player) e.getWhoClicked();
		if(irinv != null) {
			Inventory top = e.getView().getTopInventory();
			// Checks that the player is still viewing this menu; if another window is open, the
			// click is not cancelled.
			if(p.getOpenInventory().getTitle().equals(irinv.getName())) {
				e.setCancelled(true);
				int slot = e.getRawSlot();
				if(slot >= 0 && slot < top.getSize() && top.getItem(slot) != null)
					irinv.handleClick(p, e.getClick(), slot);
			}
		}
		
		// blocking hotbar
		if(e.getClickedInventory() != e.getView().getBottomInventory())
			return;
		
		if(isBlocked(p, e.getSlot(), e.getHotbarButton()))
			e.setCancelled(true);
	}
	
	private boolean isBlocked(Player p, int slot, int hotbar) {
		try {
			if(blockedSlots.contains(slot) || blockedSlots.contains(hotbar))
				return true;
			
			List<Integer> blocked = perPlayersBlockedSlots.get(p);
			// For a player with no entry, get returns null, contains then throws, and the catch
			// returns false.
			return blocked.contains(slot) || blocked.contains(hotbar);
		} catch(Exception ignored) {
			return false;
		}
	}
	
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e) {
		Player p = (Player) e.getPlayer();
		String name = p.getName();
		IRInventory irinv = opened.remove(name);
		if(irinv != null)
			irinv.onClose(p);
	}
}
