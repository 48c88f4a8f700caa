// Stand-in for ProtocolLib (it needs a running Spigot server, which cannot be had here): only the members RMCS calls.
package com.comphenix.protocol.wrappers;

/** A particle for the particle packet; the stand-in's handle is the EnumWrappers.Particle itself. */
public final class WrappedParticle {
    private final EnumWrappers.Particle particle;

    private WrappedParticle(EnumWrappers.Particle particle) { this.particle = particle; }

    public static WrappedParticle fromHandle(Object handle) {
        if (!(handle instanceof EnumWrappers.Particle)) throw new IllegalArgumentException("Not a particle: " + handle);
        return new WrappedParticle((EnumWrappers.Particle) handle);
    }

    public EnumWrappers.Particle getParticle() { return particle; }

    @Override
    public String toString() { return "WrappedParticle[" + particle + "]"; }
}
