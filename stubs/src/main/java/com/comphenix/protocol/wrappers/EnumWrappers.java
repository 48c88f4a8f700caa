// Stand-in for ProtocolLib (it needs a running Spigot server, which cannot be had here): only the members RMCS calls.
package com.comphenix.protocol.wrappers;

public final class EnumWrappers {
    private EnumWrappers() { }

    public enum ScoreboardAction { CHANGE, REMOVE }

    public enum TitleAction { TITLE, SUBTITLE, ACTIONBAR, TIMES, CLEAR, RESET }

    /** Some of the game's particles. */
    public enum Particle {
        EXPLOSION_NORMAL, FIREWORKS_SPARK, WATER_SPLASH, CRIT, SMOKE_NORMAL, SPELL_WITCH, DRIP_LAVA, VILLAGER_HAPPY,
        NOTE, PORTAL, ENCHANTMENT_TABLE, FLAME, LAVA, CLOUD, REDSTONE, HEART
    }
}
