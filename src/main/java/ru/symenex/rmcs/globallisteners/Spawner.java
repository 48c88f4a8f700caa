/*
 * Keeps one spawn location in a static field loaded from the "spawn" config key when a Spawner is
 * built. updateSpawn replaces it, moves the first loaded world's spawn to its block coordinates
 * and saves it to config, and each joining player is teleported there once it is set.
 */
package ru.symenex.rmcs.globallisteners;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;

import ru.symenex.rmcs.MainClass;
import ru.symenex.rmcs.utils.RListener;
import ru.symenex.rmcs.utils.Util;

public class Spawner extends RListener {

    private static Location spawn;

    public Spawner() {
        FileConfiguration config = MainClass.getInstance().getConfig();
        // Every construction re-reads the config and overwrites the shared field; it becomes null
        // when the key is absent.
        spawn = config.isSet("spawn") ? Util.getLoc(config.getString("spawn")) : null;
    }

    public static void updateSpawn(Location spawn) {
        Spawner.spawn = spawn;
        // A null location fails here, since its coordinates are read directly.
        Bukkit.getWorlds().get(0).setSpawnLocation(spawn.getBlockX(), spawn.getBlockY(), spawn.getBlockZ());
        MainClass.getInstance().getConfig().set("spawn", Util.getLoc(spawn));
        MainClass.getInstance().saveConfig();
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        if (spawn != null) {
            e.getPlayer().teleport(spawn);
        }
    }

    public static Location getSpawn() {
        return spawn;
    }
}
