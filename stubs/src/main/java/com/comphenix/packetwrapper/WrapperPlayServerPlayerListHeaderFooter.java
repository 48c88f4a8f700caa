// Stand-in for PacketWrapper (ProtocolLib packet wrappers; no real server can be had here): only the members RMCS calls.
package com.comphenix.packetwrapper;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

/**
 * The tab list's header and footer. Both go in every packet; one left unset is sent as its
 * default, an empty text, so the client's header or footer becomes empty (UtilTitle.sendTabHeader
 * thus clears the footer).
 */
public class WrapperPlayServerPlayerListHeaderFooter extends AbstractPacket {
    public static final String TYPE = "PLAYER_LIST_HEADER_FOOTER";

    public WrapperPlayServerPlayerListHeaderFooter() {
        super(new PacketContainer(TYPE).write("header", WrappedChatComponent.fromText("")).write("footer", WrappedChatComponent.fromText("")));
    }

    public void setHeader(WrappedChatComponent value) { handle.write("header", value); }
    public void setFooter(WrappedChatComponent value) { handle.write("footer", value); }
}
