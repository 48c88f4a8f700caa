// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.potion;

/** Two of the game's potion effects, under their Bukkit names. */
public final class PotionEffectType {
    /**
     * Only two types here; Bukkit defines one for every effect.
     */
    public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
    public static final PotionEffectType JUMP = new PotionEffectType("JUMP");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    @Override
    public String toString() { return "PotionEffectType[" + name + "]"; }
}
