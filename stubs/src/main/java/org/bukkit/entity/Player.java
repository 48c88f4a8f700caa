// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public interface Player extends HumanEntity, CommandSender {
    String getDisplayName();
    void setDisplayName(String name);
    boolean isOnline();
    void setOp(boolean op);
    boolean getAllowFlight();
    /** Disallowing flight also stops flying. */
    void setAllowFlight(boolean flight);
    boolean isFlying();
    /** @throws IllegalArgumentException when flying is asked while flight is not allowed */
    void setFlying(boolean value);
    double getHealth();
    /** @throws IllegalArgumentException outside 0 to the maximum health */
    void setHealth(double health);
    double getMaxHealth();
    int getFoodLevel();
    void setFoodLevel(int value);
    void playSound(Location location, Sound sound, float volume, float pitch);
    /** @throws IllegalArgumentException when the source has not registered the channel as outgoing */
    void sendPluginMessage(Plugin source, String channel, byte[] message);
    /** Runs the command (no leading slash) as this player, without PlayerCommandPreprocessEvent. */
    boolean performCommand(String command);
    /** Says the line as if typed by the client: a leading "/" makes it a command. */
}
