// Stand-in for PacketWrapper (ProtocolLib packet wrappers; no real server can be had here): only the members RMCS calls.
package com.comphenix.packetwrapper;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedParticle;

/** Particles at a point, spread by the offsets; the particle data is their speed. */
public class WrapperPlayServerWorldParticles extends AbstractPacket {
    public static final String TYPE = "WORLD_PARTICLES";

    public WrapperPlayServerWorldParticles() {
        super(new PacketContainer(TYPE).write("x", 0d).write("y", 0d).write("z", 0d).write("offsetX", 0f).write("offsetY", 0f)
                .write("offsetZ", 0f).write("data", 0f).write("count", 0));
    }

    public void setParticleType(WrappedParticle value) { handle.write("particle", value); }
    public void setX(double value) { handle.write("x", value); }
    public void setY(double value) { handle.write("y", value); }
    public void setZ(double value) { handle.write("z", value); }
    public void setOffsetX(float value) { handle.write("offsetX", value); }
    public void setOffsetY(float value) { handle.write("offsetY", value); }
    public void setOffsetZ(float value) { handle.write("offsetZ", value); }
    /** The particles' speed. */
    public void setParticleData(float value) { handle.write("data", value); }
    public void setNumberOfParticles(int value) { handle.write("count", value); }
}
