// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.entity;

/** An item lying on the ground. */
public interface Item extends Entity {
}
