// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    World getWorld();
    /** A copy of the entity's position. */
    Location getLocation();
    boolean teleport(Location location);
    /** Takes the entity out of its world. */
    void remove();
    /** False once removed. */
    boolean isValid();
}
