// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.potion;

import java.util.LinkedHashMap;
import java.util.Map;

/** Some of the game's potion effects, under their Bukkit names. */
public final class PotionEffectType {
    private static final Map<String, PotionEffectType> BY_NAME = new LinkedHashMap<>();

    public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
    public static final PotionEffectType SLOW = new PotionEffectType("SLOW");
    public static final PotionEffectType JUMP = new PotionEffectType("JUMP");
    public static final PotionEffectType REGENERATION = new PotionEffectType("REGENERATION");
    public static final PotionEffectType DAMAGE_RESISTANCE = new PotionEffectType("DAMAGE_RESISTANCE");
    public static final PotionEffectType FIRE_RESISTANCE = new PotionEffectType("FIRE_RESISTANCE");
    public static final PotionEffectType INVISIBILITY = new PotionEffectType("INVISIBILITY");
    public static final PotionEffectType BLINDNESS = new PotionEffectType("BLINDNESS");
    public static final PotionEffectType NIGHT_VISION = new PotionEffectType("NIGHT_VISION");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
        BY_NAME.put(name, this);
    }

    public String getName() { return name; }

    @Override
    public String toString() { return "PotionEffectType[" + name + "]"; }
}
