/*
 * Builds a ProtocolLib world-particles packet and sends it to every online player returned by
 * UtilPlayer. The Location overloads pass on their coordinates. The shorter overloads use either a
 * random offset per axis or zero offsets, and the zero offsets of sendToLocationExact put all
 * particles on the point.
 */
package ru.symenex.rmcs.utils;

import com.comphenix.packetwrapper.WrapperPlayServerWorldParticles;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.WrappedParticle;

import org.bukkit.Location;
import org.bukkit.Particle;

public class UtilParticle {

    public static void sendToLocation(EnumWrappers.Particle effect, Location loc, float offsetX, float offsetY, float offsetZ, float speed, int count) {
        sendToLocation(effect, loc.getX(), loc.getY(), loc.getZ(), offsetX, offsetY, offsetZ, speed, count);
    }

    public static void sendToLocation(EnumWrappers.Particle effect, double x, double y, double z, float offsetX, float offsetY, float offsetZ, float speed, int count) {
        WrapperPlayServerWorldParticles wrapper = new WrapperPlayServerWorldParticles();
        // The ProtocolLib particle is matched to Bukkit's Particle by enum name, and a name Bukkit
        // lacks makes valueOf throw. No extra particle data is attached.
        wrapper.setParticleType(WrappedParticle.create(Particle.valueOf(effect.name()), null));
        wrapper.setX((float) x);
        wrapper.setY((float) y);
        wrapper.setZ((float) z);
        wrapper.setOffsetX(offsetX);
        wrapper.setOffsetY(offsetY);
        wrapper.setOffsetZ(offsetZ);
        // Speed is stored in the packet's particle data field.
        wrapper.setParticleData(speed);
        wrapper.setNumberOfParticles(count);
        UtilPlayer.getOnlinePlayers().forEach(wrapper::sendPacket);
    }

    public static void sendToLocation(EnumWrappers.Particle effect, Location loc, float speed, int count) {
        // Each axis offset is UtilAlgo.r(20) minus 10, scaled by 0.1 and drawn separately; if r
        // returns 15, the offset is 0.5.
        sendToLocation(effect, loc, (UtilAlgo.r(20)-10)*0.1f, (UtilAlgo.r(20)-10)*0.1f, (UtilAlgo.r(20)-10)*0.1f, speed, count);
    }

    public static void sendToLocation(EnumWrappers.Particle effect, double x, double y, double z, float speed, int count) {
        sendToLocation(effect, x, y, z, (UtilAlgo.r(20)-10)*0.1f, (UtilAlgo.r(20)-10)*0.1f, (UtilAlgo.r(20)-10)*0.1f, speed, count);
    }

    public static void sendToLocationExact(EnumWrappers.Particle effect, Location loc, float speed, int count) {
        sendToLocation(effect, loc, 0, 0, 0, speed, count);
    }

    public static void sendToLocationExact(EnumWrappers.Particle effect, double x, double y, double z, float speed, int count) {
        sendToLocation(effect, x, y, z, 0, 0, 0, speed, count);
    }
}
