/*
 * Builds a PotionEffect from a 1-based level and a time in seconds. For example, level 2 for 5
 * seconds gives amplifier 1 and 100 ticks, while a duration of -1 uses 120000 ticks.
 */
package ru.symenex.rmcs.utils;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SimplePotionEffect extends PotionEffect {

    public SimplePotionEffect(PotionEffectType type, int level) {
        this(type, level, -1);
    }

    public SimplePotionEffect(PotionEffectType type, int level, double durationInSeconds) {
        super(type, (durationInSeconds == -1) ? 120000 : (int)(durationInSeconds*20), level-1);
    }

}
