// Stand-in for CraftBukkit v1_16_R3 of a Spigot 1.16.5 server (no real server can be had here): only what RMCS and the host need.
package org.bukkit.craftbukkit.v1_16_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_16_R3.block.CraftBlock;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftItem;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * A flat world: bedrock at y 0, stone to 59, dirt to 62, grass at 63, air above, changed by
 * Block.setType. Holds the entities that are not players (dropItem, spawnEntity); getEntities
 * adds the online players who stand in it. Spawn defaults to 0 64 0.
 */
public class CraftWorld implements World {
    private final String name;
    private final net.minecraft.server.v1_16_R3.World handle = new net.minecraft.server.v1_16_R3.World(this);
    private final Map<String, Material> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private Location spawn = new Location(this, 0, 64, 0);

    public CraftWorld(String name) { this.name = name; }

    public net.minecraft.server.v1_16_R3.World getHandle() { return handle; }

    @Override public String getName() { return name; }

    @Override
    public List<Entity> getEntities() {
        List<Entity> all = new ArrayList<Entity>(getPlayers());
        all.addAll(entities);
        return all;
    }

    @Override
    public List<Player> getPlayers() {
        List<Player> in = new ArrayList<>();
        for (Player p : Bukkit.getOnlinePlayers()) if (p.getWorld() == this) in.add(p);
        return in;
    }

    @Override public Location getSpawnLocation() { return spawn.clone(); }

    @Override
    public boolean setSpawnLocation(int x, int y, int z) {
        spawn = new Location(this, x, y, z);
        return true;
    }

    @Override public Block getBlockAt(int x, int y, int z) { return new CraftBlock(this, x, y, z); }

    public Material getType(int x, int y, int z) {
        Material m = blocks.get(x + "," + y + "," + z);
        if (m != null) return m;
        return y == 0 ? Material.BEDROCK : y > 0 && y < 60 ? Material.STONE : y >= 60 && y < 63 ? Material.DIRT
                : y == 63 ? Material.GRASS_BLOCK : Material.AIR;
    }

    public void setType(int x, int y, int z, Material type) { blocks.put(x + "," + y + "," + z, type); }

    @Override
    public Item dropItem(Location location, ItemStack item) {
        CraftItem i = new CraftItem(at(location), item);
        entities.add(i);
        return i;
    }

    /** Any type but DROPPED_ITEM (use dropItem) and PLAYER (players join through the server). */
    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        if (type == EntityType.DROPPED_ITEM || type == EntityType.PLAYER)
            throw new IllegalArgumentException("Cannot spawn an entity of type " + type);
        CraftEntity e = new CraftEntity(type, at(location));
        entities.add(e);
        return e;
    }

    private Location at(Location l) {
        Location c = l.clone();
        c.setWorld(this);
        return c;
    }

    public void addEntity(Entity e) { entities.add(e); }

    /** True if the entity was in this world's list. */
    public boolean removeEntity(Entity e) { return entities.remove(e); }

    @Override
    public String toString() { return "CraftWorld{name=" + name + "}"; }
}
