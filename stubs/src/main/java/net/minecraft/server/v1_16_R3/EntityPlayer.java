// Stand-in for NMS v1_16_R3 (the server internals of Spigot 1.16.5; no real server can be had here): only what RMCS and the host need.
package net.minecraft.server.v1_16_R3;

/** The server-side player behind a CraftPlayer; ping is the connection's latency in milliseconds. */
public class EntityPlayer {
    public int ping;

    public EntityPlayer(int ping) {
        this.ping = ping;
    }
}
