// Stand-in for ProtocolLib (it needs a running Spigot server, which cannot be had here): only the members RMCS calls.
package com.comphenix.protocol.wrappers;

public final class EnumWrappers {
    private EnumWrappers() { }

    public enum ScoreboardAction { CHANGE, REMOVE }

    /**
     * ProtocolLib defines more actions.
     */
    public enum TitleAction { TITLE, SUBTITLE }

    /** Some of the game's particles. */
    public enum Particle {
        FLAME, CLOUD, HEART
    }
}
