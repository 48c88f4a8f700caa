// Stand-in for PacketWrapper (ProtocolLib packet wrappers; no real server can be had here): only the members RMCS calls.
package com.comphenix.packetwrapper;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

/** A chat message: position 0 chat, 1 system message (both into the chat), 2 the action bar. */
public class WrapperPlayServerChat extends AbstractPacket {
    public static final String TYPE = "CHAT";

    public WrapperPlayServerChat() {
        super(new PacketContainer(TYPE).write("message", WrappedChatComponent.fromText("")).write("position", (byte) 0));
    }

    public void setMessage(WrappedChatComponent value) { handle.write("message", value); }
    public void setPosition(byte value) { handle.write("position", value); }
}
