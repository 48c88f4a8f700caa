// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** A world: its blocks, entities (players in it included) and spawn. */
public interface World {
    String getName();
    /** Every entity in the world, the players in it included. */
    List<Entity> getEntities();
    List<Player> getPlayers();
    Location getSpawnLocation();
    boolean setSpawnLocation(int x, int y, int z);
    Block getBlockAt(int x, int y, int z);
    Item dropItem(Location location, ItemStack item);
    Entity spawnEntity(Location location, EntityType type);
}
