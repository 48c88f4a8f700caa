package ru.symenex.rmcs.api.player;

import org.bukkit.entity.Player;

/**
 * Looks up the same player either by name or by Bukkit player.
 */
public interface RMCSPlayerManager {

    RMCSPlayer getPlayer(String name);

    RMCSPlayer getPlayer(Player player);
}
