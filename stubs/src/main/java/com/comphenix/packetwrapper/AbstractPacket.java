// Stand-in for PacketWrapper (ProtocolLib packet wrappers; no real server can be had here): only the members RMCS calls.
package com.comphenix.packetwrapper;

import org.bukkit.entity.Player;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;

/** A packet wrapper: fields set on its container, sent through ProtocolLib to one player's client. */
public abstract class AbstractPacket {
    protected final PacketContainer handle;

    /**
     * Unlike PacketWrapper, handle is not checked.
     */
    protected AbstractPacket(PacketContainer handle) { this.handle = handle; }

    public PacketContainer getHandle() { return handle; }

    public void sendPacket(Player receiver) { ProtocolLibrary.getProtocolManager().sendServerPacket(receiver, getHandle()); }
}
