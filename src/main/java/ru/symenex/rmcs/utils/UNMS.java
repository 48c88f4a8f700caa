/*
 * Unwraps a Bukkit player or world into its v1_16_R3 server handle by casting to the CraftBukkit
 * class; any other implementation fails the cast.
 */
package ru.symenex.rmcs.utils;

import net.minecraft.server.v1_16_R3.EntityPlayer;
import net.minecraft.server.v1_16_R3.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class UNMS {

    public static EntityPlayer getPlayer(Player p) {
        return ((CraftPlayer) p).getHandle();
    }

    public static World getWorldServer(Location loc) {
        return ((CraftWorld) loc.getWorld()).getHandle();
    }
}
