// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean isOp();

    default Server getServer() {
        return Bukkit.getServer();
    }
}
