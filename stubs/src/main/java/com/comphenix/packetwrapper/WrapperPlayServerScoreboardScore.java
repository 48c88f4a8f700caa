// Stand-in for PacketWrapper (ProtocolLib packet wrappers; no real server can be had here): only the members RMCS calls.
package com.comphenix.packetwrapper;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers;

/** Sets (CHANGE) or removes (REMOVE) one line's score in one objective, for one client. */
public class WrapperPlayServerScoreboardScore extends AbstractPacket {
    public static final String TYPE = "SCOREBOARD_SCORE";

    public WrapperPlayServerScoreboardScore() {
        super(new PacketContainer(TYPE).write("objective", "").write("name", "").write("value", 0)
                .write("action", EnumWrappers.ScoreboardAction.CHANGE));
    }

    public void setObjectiveName(String value) { handle.write("objective", value); }
    public void setScoreName(String value) { handle.write("name", value); }
    public void setValue(int value) { handle.write("value", value); }
    public void setScoreboardAction(EnumWrappers.ScoreboardAction value) { handle.write("action", value); }
}
