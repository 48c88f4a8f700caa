// Stand-in for PacketWrapper (ProtocolLib packet wrappers; no real server can be had here): only the members RMCS calls.
package com.comphenix.packetwrapper;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

/** Title, subtitle or action bar text (by action), with fade-in, stay and fade-out in ticks. */
public class WrapperPlayServerTitle extends AbstractPacket {
    public static final String TYPE = "TITLE";

    public WrapperPlayServerTitle() {
        super(new PacketContainer(TYPE).write("action", EnumWrappers.TitleAction.TITLE).write("title", WrappedChatComponent.fromText(""))
                .write("fadeIn", 0).write("stay", 0).write("fadeOut", 0));
    }

    public void setAction(EnumWrappers.TitleAction value) { handle.write("action", value); }
    public void setTitle(WrappedChatComponent value) { handle.write("title", value); }
    public void setFadeIn(int value) { handle.write("fadeIn", value); }
    public void setStay(int value) { handle.write("stay", value); }
    public void setFadeOut(int value) { handle.write("fadeOut", value); }
}
