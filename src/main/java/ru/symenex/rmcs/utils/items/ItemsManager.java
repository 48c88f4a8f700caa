package ru.symenex.rmcs.utils.items;

import com.google.common.collect.Lists;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

import ru.symenex.rmcs.MainClass;
import ru.symenex.rmcs.utils.ItemBuilder;
import ru.symenex.rmcs.utils.RListener;

import sexy.kostya.mineos.Logger;

/**
 * Items from the "items" config, given to each joining player in their slots. Each top-level
 * section gives material, name, lore, enchantments ("NAME:level"), amount, slot, action (LEFT,
 * RIGHT or BOTH) and command; using the item with a click of its action runs the command as the
 * player.
 */
public class ItemsManager extends RListener {

    private final List<ConfigItem> items = Lists.newArrayList();

    /**
     * With no items config nothing is given and no listener is registered.
     */
    public static void init() {
        FileConfiguration config = MainClass.getConfig("items");
        // A config with no top-level keys gives nothing to load.
        if (config.getKeys(false).isEmpty()) return;
        new ItemsManager(config);
    }

    private ItemsManager(FileConfiguration config) {
        for (String key : config.getKeys(false)) {
            ConfigurationSection section = config.getConfigurationSection(key);
            // A top-level key holding a plain value, not a section, is skipped.
            if (section == null) continue;
            try {
                items.add(new ConfigItem(section));
            } catch (Exception ex) {
                // A section with a missing or unknown material or action is skipped.
                Logger.warn("Item %s could not be loaded: %s", key, ex);
            }
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // Each join builds fresh stacks, which overwrite whatever is already in those slots.
        items.forEach(item -> p.getInventory().setItem(item.slot, item.builder.build()));
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        ItemStack hand = e.getItem();
        // Null when the hand is empty.
        if (hand == null) return;
        for (ConfigItem item : items) {
            // isSimilar ignores the amount, so a stack with a changed amount still matches.
            if (item.matches(e.getAction()) && hand.isSimilar(item.icon)) {
                // The event is cancelled even when there is no command, so a matching click never
                // uses the item normally.
                e.setCancelled(true);
                if (!item.command.isEmpty()) e.getPlayer().performCommand(item.command);
                // The first matching item wins; later items with the same icon are never reached.
                return;
            }
        }
    }

    private static class ConfigItem {

        private final ItemBuilder builder;
        private final ItemStack icon;
        private final int slot;
        private final ActionType action;
        private final String command;

        private ConfigItem(ConfigurationSection s) {
            builder = ItemBuilder.create(Material.valueOf(s.getString("material").toUpperCase()));
            if (s.isSet("name")) builder.name(s.getString("name"));
            builder.lore(s.getStringList("lore"));
            builder.addEnchantments(s.getStringList("enchantments"));
            builder.amount(s.getInt("amount", 1));
            // The stack built here is what clicked items are compared against.
            icon = builder.build();
            // The slot defaults to 0 when it is unset.
            slot = s.getInt("slot");
            // Upper-cased first, so "right" works as well as "RIGHT". An unset action means BOTH.
            action = ActionType.valueOf(s.getString("action", "BOTH").toUpperCase());
            // The command is run without its leading slash, as performCommand expects.
            String cmd = s.getString("command", "");
            command = cmd.startsWith("/") ? cmd.substring(1) : cmd;
        }

        /**
         * Actions other than left or right clicks, such as PHYSICAL, match no item, even one set
         * to BOTH.
         */
        private boolean matches(Action a) {
            boolean left = a == Action.LEFT_CLICK_AIR || a == Action.LEFT_CLICK_BLOCK;
            boolean right = a == Action.RIGHT_CLICK_AIR || a == Action.RIGHT_CLICK_BLOCK;
            switch (action) {
            case LEFT:
                return left;
            case RIGHT:
                return right;
            default:
                return left || right;
            }
        }
    }

}
