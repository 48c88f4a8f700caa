/*
 * Looks up API player views by name through RPlayer.get and returns null for unknown names. The
 * Player overload uses that player's name.
 */
package ru.symenex.rmcs.api;

import org.bukkit.entity.Player;

import ru.symenex.rmcs.api.player.RMCSPlayer;
import ru.symenex.rmcs.api.player.RMCSPlayerManager;
import ru.symenex.rmcs.player.RPlayer;

public class ImplRMCSPlayerManager implements RMCSPlayerManager {

    ImplRMCSPlayerManager() {
        super();
    }

    @Override
    public RMCSPlayer getPlayer(String name) {
        RPlayer rp = RPlayer.get(name);
        if (rp == null) return null;
        return rp.getApiPlayer();
    }

    @Override
    public RMCSPlayer getPlayer(Player player) {
        return getPlayer(player.getName());
    }

    /**
     * Public so that RPlayer, in another package, can get a wrapper despite the package-private
     * constructor.
     */
    public static ImplRMCSPlayer construct(RPlayer rp) {
        return new ImplRMCSPlayer(rp);
    }

}
