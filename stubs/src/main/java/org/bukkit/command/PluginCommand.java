// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/** A command declared in a plugin's plugin.yml (no plugin here declares one): RMCS only asks for its plugin. */
public abstract class PluginCommand extends Command {
    private final Plugin owningPlugin;

    protected PluginCommand(String name, Plugin owner) {
        super(name);
        this.owningPlugin = owner;
    }

    public Plugin getPlugin() {
        return owningPlugin;
    }
}
