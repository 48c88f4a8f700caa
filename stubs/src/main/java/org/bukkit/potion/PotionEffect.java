// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.potion;

import java.util.Objects;

/** An effect of a type, lasting a number of ticks, at an amplifier (0 is level I). */
public class PotionEffect {
    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        if (type == null) throw new IllegalArgumentException("effect type cannot be null");
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }

    @Override
    public boolean equals(Object o) {
        // Bukkit also compares ambient, particles and icon; this stub does not.
        if (!(o instanceof PotionEffect)) return false;
        PotionEffect p = (PotionEffect) o;
        return type == p.type && duration == p.duration && amplifier == p.amplifier;
    }

    @Override
    public int hashCode() { return Objects.hash(type.getName(), duration, amplifier); }

    @Override
    public String toString() { return type.getName() + (amplifier > 0 ? "x" + (amplifier + 1) : "") + ":" + duration + "t"; }
}
