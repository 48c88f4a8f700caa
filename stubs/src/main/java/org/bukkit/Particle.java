// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit;

/** Some of the game's particles. */
public enum Particle {
    FLAME, CLOUD, HEART
}
