// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/** A command declared in a plugin's plugin.yml; it runs the executor set on it, or else the plugin's onCommand. */
public final class PluginCommand extends Command {
    private final Plugin owningPlugin;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owningPlugin = owner;
    }

    public Plugin getPlugin() {
        return owningPlugin;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        if (!owningPlugin.isEnabled()) return false;
        CommandExecutor ex = executor != null ? executor : owningPlugin;
        boolean ok = ex.onCommand(sender, this, commandLabel, args);
        if (!ok && !getUsage().isEmpty()) {
            for (String line : getUsage().replace("<command>", commandLabel).split("\n")) sender.sendMessage(line);
        }
        return ok;
    }
}
