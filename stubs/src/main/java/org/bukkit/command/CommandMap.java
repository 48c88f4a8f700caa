// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.command;

public interface CommandMap {
    /** Registers the command under its name, its aliases and fallbackPrefix:name. */
    boolean register(String fallbackPrefix, Command command);

    /** Looks a command up by name, alias or prefix:name, ignoring case; null if none. */
    Command getCommand(String name);

    /** Runs a command line (no leading slash); false if its first word names no command. */
    boolean dispatch(CommandSender sender, String commandLine);
}
