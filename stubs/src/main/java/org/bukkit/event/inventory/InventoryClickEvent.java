// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a raw slot of a view (InventoryView maps raw slots to an inventory and its slot). */
public class InventoryClickEvent extends InventoryEvent implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    private final int rawSlot;
    private final ClickType click;
    private final int hotbarButton;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int rawSlot, ClickType click, int hotbarButton) {
        super(view);
        this.rawSlot = rawSlot;
        this.click = click;
        this.hotbarButton = click == ClickType.NUMBER_KEY ? hotbarButton : -1;
    }

    public HumanEntity getWhoClicked() {
        return transaction.getPlayer();
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public ClickType getClick() {
        return click;
    }

    public int getHotbarButton() {
        return hotbarButton;
    }

    /** The inventory the raw slot belongs to (the view's layout decides); null outside the view. */
    public Inventory getClickedInventory() {
        return transaction.getInventory(rawSlot);
    }

    /** The slot within the clicked inventory. */
    public int getSlot() {
        return transaction.convertSlot(rawSlot);
    }

    public ItemStack getCurrentItem() {
        Inventory inv = getClickedInventory();
        return inv == null ? null : inv.getItem(getSlot());
    }

    public void setCurrentItem(ItemStack item) {
        Inventory inv = getClickedInventory();
        if (inv != null) inv.setItem(getSlot(), item);
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
