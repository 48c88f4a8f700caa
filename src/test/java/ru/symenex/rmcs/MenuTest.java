package ru.symenex.rmcs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.symenex.rmcs.Harness.*;
import static sexy.kostya.mineos.perms.PermissionGroup.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

import ru.symenex.rmcs.utils.inventory.DInventory;
import ru.symenex.rmcs.utils.inventory.DItem;
import ru.symenex.rmcs.utils.inventory.InventoryManager;
import ru.symenex.rmcs.utils.inventory.RInventory;
import ru.symenex.rmcs.utils.inventory.RItem;
import ru.symenex.rmcs.utils.inventory.RUInventory;
import ru.symenex.rmcs.utils.sl.Dynamic;
import sexy.kostya.mineos.perms.PermissionGroup;

class MenuTest {

    /**
     * JUnit builds a new instance for each test method, so this list starts empty in each test.
     */
    private final List<String> ran = new ArrayList<>();

    @Test
    void j20HubItems() {
        CraftPlayer p = join("BHp", PLAYER);
        ItemStack i = p.getInventory().getItem(4);
        ItemMeta m = i.getItemMeta();
        assertEquals(Material.COMPASS, i.getType());
        assertEquals(Arrays.asList("§aМеню", "[§7Игры]", "1", "1"),
                Arrays.asList(m.getDisplayName(), "" + m.getLore(), "" + m.getEnchantLevel(Enchantment.DURABILITY), "" + i.getAmount()));
        p.getInventory().setHeldItemSlot(4);
        int n = p.getClient().getChat().size();
        // A left click does not use the compass, so chat stays the same; the configured right
        // click runs its command.
        assertTrue(server.interact(p, Action.LEFT_CLICK_AIR, null, 0, 0, 0));
        assertEquals(n, p.getClient().getChat().size());
        assertFalse(server.interact(p, Action.RIGHT_CLICK_BLOCK, "world", 0, 63, 0));
        // 20 ms is the ping the harness joins players with.
        assertEquals("[Команды] Ваш пинг: 20мс.", last(p));
        LobbyTest.quit(p);
    }

    private DItem item(PermissionGroup visible, PermissionGroup accessible) {
        DItem d = new DItem();
        d.setIcon(Dynamic.getConstant(new ItemStack(Material.STONE)));
        d.setVisible(visible);
        d.setAccessible(accessible);
        // Records slot, player name and click type.
        d.setOnClick((rp, ct, slot) -> ran.add("d" + slot + rp.getName() + ct));
        return d;
    }

    private RItem item(String tag) {
        return new RItem(new ItemStack(Material.PAPER)) {
            @Override
            public void onClick(Player p, int slot) {
                ran.add(tag + slot + p.getName());
            }
        };
    }

    @Test
    void j21Menus() {
        CraftPlayer p = join("BMp", VIP);
        DInventory d = new DInventory("&aBD", 1);
        // The player is VIP: item 0 works and item 1 is visible but refused.
        d.addItem(item(PLAYER, VIP));
        d.addItem(item(PLAYER, SPONSOR));
        // This item is visible only to ADMINISTRATOR, so its slot 2 stays empty and the later
        // items do not shift.
        d.addItem(item(ADMINISTRATOR, PLAYER));
        d.addItem(item(VIP, VIP), 4);
        InventoryManager.openInventory(p, d);
        Inventory top = p.getOpenInventory().getTopInventory();
        assertEquals("§aBD", p.getOpenInventory().getTitle());
        assertTrue(top.getItem(0) != null && top.getItem(1) != null && top.getItem(4) != null);
        assertNull(top.getItem(2));
        int n = p.getClient().getChat().size();
        // slot 2 hidden, raw 40 is the compass in the hotbar's slot 4 below
        for (int s : new int[] {0, 2, 40}) assertFalse(server.clickSlot(p, s, ClickType.RIGHT));
        assertEquals(n, p.getClient().getChat().size());
        assertFalse(server.clickSlot(p, 1, ClickType.LEFT));
        assertEquals("Вы не можете это использовать.", last(p));
        assertEquals(Collections.singletonList("d0BMpRIGHT"), ran);
        assertEquals(Material.AIR, p.getItemOnCursor().getType());
        assertEquals(Material.STONE, top.getItem(0).getType());
        assertEquals(Material.COMPASS, p.getInventory().getItem(4).getType());

        RInventory r = new RInventory("&bBR", 2);
        r.addItem(item("r"));
        // Row 2, column 3 counted from one is raw slot 11; slot 1 stays empty.
        r.addItem(item("r"), 2, 3);
        InventoryManager.openInventory(p, r);
        assertFalse(server.clickSlot(p, 11, ClickType.LEFT) || server.clickSlot(p, 1, ClickType.LEFT));
        RUInventory u = new RUInventory("&cBU", 1);
        // The item is built for each viewer, so its tag carries the player's name.
        u.addItem(pl -> item("u" + pl.getName()), p, 3);
        InventoryManager.openInventory(p, u);
        assertFalse(server.clickSlot(p, 3, ClickType.LEFT));
        assertEquals(Arrays.asList("d0BMpRIGHT", "r11BMp", "uBMp3BMp"), ran);
        assertEquals(Material.AIR, p.getItemOnCursor().getType());
        server.closeInventory(p);
        // Closing the inventory clears the manager's record of it.
        assertNull(InventoryManager.getOpened(p));
        LobbyTest.quit(p);
    }
}
