// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
    Collection<? extends Player> getOnlinePlayers();

    /** The online player whose name is this one or, failing that, starts with it (the closest), ignoring case. */
    Player getPlayer(String name);

    /** The online player of exactly this name, ignoring case. */
    Player getPlayerExact(String name);

    List<World> getWorlds();

    World getWorld(String name);

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    ScoreboardManager getScoreboardManager();

    Messenger getMessenger();

    Inventory createInventory(InventoryHolder owner, int size, String title);

    ConsoleCommandSender getConsoleSender();

    boolean dispatchCommand(CommandSender sender, String commandLine);

    int broadcastMessage(String message);
}
