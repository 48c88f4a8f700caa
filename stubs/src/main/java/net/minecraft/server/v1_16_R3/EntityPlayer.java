// Stand-in for NMS v1_16_R3 (the server internals of Spigot 1.16.5; no real server can be had here): only what RMCS and the host need.
package net.minecraft.server.v1_16_R3;

import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;

/** The server-side player behind a CraftPlayer; ping is the connection's latency in milliseconds. */
public class EntityPlayer {
    public int ping;
    private final CraftPlayer bukkit;

    public EntityPlayer(CraftPlayer bukkit, int ping) {
        this.bukkit = bukkit;
        this.ping = ping;
    }

    public CraftPlayer getBukkitEntity() { return bukkit; }
}
