// Stand-in for NMS v1_16_R3 (the server internals of Spigot 1.16.5; no real server can be had here): only what RMCS and the host need.
package net.minecraft.server.v1_16_R3;

import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;

/** The server-side world behind a CraftWorld. */
public class World {
    private final CraftWorld world;

    public World(CraftWorld world) { this.world = world; }

    public CraftWorld getWorld() { return world; }
}
