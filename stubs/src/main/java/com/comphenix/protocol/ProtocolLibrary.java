// Stand-in for ProtocolLib (it needs a running Spigot server, which cannot be had here): only the members RMCS calls.
package com.comphenix.protocol;

import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;

public final class ProtocolLibrary {
    private static final ProtocolManager MANAGER = (receiver, packet) -> {
        if (!(receiver instanceof CraftPlayer)) throw new IllegalArgumentException("Not a player of this server: " + receiver);
        ((CraftPlayer) receiver).getClient().receive(packet);
    };

    private ProtocolLibrary() { }

    public static ProtocolManager getProtocolManager() { return MANAGER; }
}
