// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** One block position of a world; its type is read from and written to the world. */
public interface Block {
    World getWorld();
    Location getLocation();
    Material getType();
    void setType(Material type);
}
