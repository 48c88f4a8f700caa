// Stand-in for ProtocolLib (it needs a running Spigot server, which cannot be had here): only the members RMCS calls.
package com.comphenix.protocol;

import org.bukkit.entity.Player;

import com.comphenix.protocol.events.PacketContainer;

public interface ProtocolManager {
    /** Delivers the packet to the player's client (the stand-in player's ClientView). */
    void sendServerPacket(Player receiver, PacketContainer packet);
}
