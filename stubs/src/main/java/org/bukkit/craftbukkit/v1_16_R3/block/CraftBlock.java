// Stand-in for CraftBukkit v1_16_R3 of a Spigot 1.16.5 server (no real server can be had here): only what RMCS and the host need.
package org.bukkit.craftbukkit.v1_16_R3.block;

import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;

/** A block position; its type lives in the CraftWorld. */
public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x, y, z;

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world; this.x = x; this.y = y; this.z = z;
    }

    @Override public World getWorld() { return world; }
    @Override public Location getLocation() { return new Location(world, x, y, z); }
    @Override public Material getType() { return world.getType(x, y, z); }
    /**
     * Only stores the type; CraftBukkit's setType also applies physics.
     */
    @Override public void setType(Material type) { world.setType(x, y, z, type); }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CraftBlock)) return false;
        CraftBlock b = (CraftBlock) o;
        return world == b.world && x == b.x && y == b.y && z == b.z;
    }

    @Override public int hashCode() { return Objects.hash(world.getName(), x, y, z); }

    @Override
    public String toString() { return "CraftBlock{" + world.getName() + " " + x + " " + y + " " + z + " " + getType() + "}"; }
}
