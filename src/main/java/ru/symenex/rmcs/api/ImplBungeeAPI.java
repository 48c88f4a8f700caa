/*
 * Exposes the server name and lobby transfers through BungeeAPI, reading names from MainClass and
 * passing transfers to UtilBungee.
 */
package ru.symenex.rmcs.api;

import java.util.Collection;

import org.bukkit.entity.Player;

import ru.symenex.rmcs.MainClass;
import ru.symenex.rmcs.utils.UtilBungee;

public class ImplBungeeAPI implements BungeeAPI {
    @Override
    public String getServerName() {
        return MainClass.getNotNullServerName();
    }

    @Override
    public String getLobbyName() {
        return MainClass.getLobbyName();
    }

    @Override
    public void sendToLobbyServer(Player p) {
        UtilBungee.sendPlayer(p, getLobbyName());
    }

    @Override
    public void sendToLobbyServer(Collection<Player> players) {
        // Each player goes through the single-player overload, so the lobby name is looked up
        // again for every player.
        players.forEach(this::sendToLobbyServer);
    }

    @Override
    public void sendAllPlayersToLobbyServer() {
        UtilBungee.sendAllPlayers(getLobbyName());
    }
}
