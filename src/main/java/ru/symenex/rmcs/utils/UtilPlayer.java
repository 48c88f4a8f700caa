package ru.symenex.rmcs.utils;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class UtilPlayer {

    /**
     * The server's own view of who is online; at PlayerJoinEvent the joining player is in it.
     */
    public static Collection<? extends Player> getOnlinePlayers() {
        // Bukkit returns an unmodifiable view, so the set of online players can't be changed
        // through it.
        return Bukkit.getOnlinePlayers();
    }

    /**
     * The connection's ping in milliseconds, as the server measured it.
     */
    public static int getPing(Player p) {
        return UNMS.getPlayer(p).ping;
    }

}
