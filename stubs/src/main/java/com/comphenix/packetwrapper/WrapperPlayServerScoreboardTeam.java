// Stand-in for PacketWrapper (ProtocolLib packet wrappers; no real server can be had here): only the members RMCS calls.
package com.comphenix.packetwrapper;

import java.util.ArrayList;
import java.util.Collection;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

/**
 * A team for one client: created (with display name, prefix, suffix and players), removed,
 * updated (display name, prefix, suffix), or players added or removed, by mode.
 */
public class WrapperPlayServerScoreboardTeam extends AbstractPacket {
    public static final String TYPE = "SCOREBOARD_TEAM";

    public static class Mode {
        public static final int TEAM_CREATED = 0;
        public static final int TEAM_REMOVED = 1;
        public static final int TEAM_UPDATED = 2;
        public static final int PLAYERS_ADDED = 3;
        public static final int PLAYERS_REMOVED = 4;
    }

    public WrapperPlayServerScoreboardTeam() {
        super(new PacketContainer(TYPE).write("name", "").write("mode", Mode.TEAM_CREATED)
                .write("displayName", WrappedChatComponent.fromText("")).write("prefix", WrappedChatComponent.fromText(""))
                .write("suffix", WrappedChatComponent.fromText("")).write("players", new ArrayList<String>()));
    }

    public void setName(String value) { handle.write("name", value); }
    public void setMode(int value) { handle.write("mode", value); }
    public void setDisplayName(WrappedChatComponent value) { handle.write("displayName", value); }
    public void setPrefix(WrappedChatComponent value) { handle.write("prefix", value); }
    public void setSuffix(WrappedChatComponent value) { handle.write("suffix", value); }
    public void setPlayers(Collection<String> value) { handle.write("players", new ArrayList<>(value)); }
}
