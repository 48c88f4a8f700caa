// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.inventory;

/** What the client leaves out of an item's tooltip. */
public enum ItemFlag {
    HIDE_ENCHANTS
}
