// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.plugin.messaging;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.plugin.Plugin;

/**
 * The plugin channels each plugin may send on (CraftServer keeps one). Player.sendPluginMessage
 * refuses a channel its plugin has not registered as outgoing.
 */
public class Messenger {
    private final Map<Plugin, Set<String>> outgoing = new HashMap<>();

    /**
     * Stores any channel string as given; Bukkit's messenger checks the name first.
     */
    public synchronized void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        if (plugin == null || channel == null) throw new IllegalArgumentException("Plugin and channel cannot be null");
        outgoing.computeIfAbsent(plugin, k -> new HashSet<>()).add(channel);
    }

    public synchronized boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        Set<String> s = outgoing.get(plugin);
        return s != null && s.contains(channel);
    }
}
