// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {
    private final String name;
    private final String usageMessage;
    private List<String> aliases;

    protected Command(String name) {
        this(name, "", "/" + name, new ArrayList<String>());
    }

    protected Command(String name, String description, String usageMessage, List<String> aliases) {
        this.name = name;
        this.usageMessage = usageMessage == null ? "/" + name : usageMessage;
        this.aliases = aliases == null ? new ArrayList<String>() : new ArrayList<>(aliases);
    }

    /** Runs the command; the label is the name or alias the sender typed. */
    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public Command setAliases(List<String> aliases) {
        this.aliases = new ArrayList<>(aliases);
        return this;
    }

    public String getUsage() {
        return usageMessage;
    }
}
