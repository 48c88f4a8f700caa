// Stand-in for ProtocolLib (it needs a running Spigot server, which cannot be had here): only the members RMCS calls.
package com.comphenix.protocol.wrappers;

import org.bukkit.Particle;

/** A particle for the particle packet; the simple particles RMCS sends carry no data. */
public final class WrappedParticle {
    private final Particle particle;

    private WrappedParticle(Particle particle) { this.particle = particle; }

    /**
     * Data ignored; ProtocolLib keeps it.
     */
    public static <T> WrappedParticle create(Particle particle, T data) {
        return new WrappedParticle(particle);
    }

    public Particle getParticle() { return particle; }
}
