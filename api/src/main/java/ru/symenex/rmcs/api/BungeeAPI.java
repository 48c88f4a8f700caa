package ru.symenex.rmcs.api;

import java.util.Collection;

import org.bukkit.entity.Player;

/**
 * Names of this server and of the lobby, and sending one, several or all players to the lobby.
 */
public interface BungeeAPI {

    String getServerName();

    String getLobbyName();

    void sendToLobbyServer(Player p);

    void sendToLobbyServer(Collection<Player> players);

    void sendAllPlayersToLobbyServer();
}
