// Stand-in for CraftBukkit v1_16_R3 of a Spigot 1.16.5 server (no real server can be had here): only what RMCS and the host need.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/** An entity at a location; all but players are kept in their CraftWorld's entity list. */
public class CraftEntity implements Entity {
    private final EntityType type;
    protected Location location;
    private boolean valid = true;

    public CraftEntity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    @Override public World getWorld() { return location.getWorld(); }
    @Override public Location getLocation() { return location.clone(); }

    /** Moves the entity; one listed in its world's entity list moves to the new world's list. */
    @Override
    public boolean teleport(Location to) {
        World from = location.getWorld();
        location = to.clone();
        if (from != to.getWorld() && from instanceof CraftWorld && ((CraftWorld) from).removeEntity(this))
            ((CraftWorld) to.getWorld()).addEntity(this);
        // Always true; CraftBukkit returns false for a dead entity or one carrying passengers.
        return true;
    }

    @Override
    public void remove() {
        valid = false;
        if (getWorld() instanceof CraftWorld) ((CraftWorld) getWorld()).removeEntity(this);
    }

    @Override public boolean isValid() { return valid; }

    @Override
    public String toString() { return getClass().getSimpleName() + "{" + type + " at " + location + "}"; }
}
