// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SimpleCommandMap implements CommandMap {
    protected final Map<String, Command> knownCommands = new LinkedHashMap<>();

    /** A name takes its label over an alias; an alias never displaces a command already there. */
    @Override
    public synchronized boolean register(String fallbackPrefix, Command command) {
        String name = command.getName().toLowerCase(Locale.ROOT).trim();
        String prefix = fallbackPrefix.toLowerCase(Locale.ROOT).trim();
        knownCommands.put(prefix + ":" + name, command);
        Command there = knownCommands.get(name);
        boolean registered = there == null || !there.getName().equalsIgnoreCase(name);
        if (registered) knownCommands.put(name, command);
        List<String> kept = new ArrayList<>();
        for (String alias : command.getAliases()) {
            String a = alias.toLowerCase(Locale.ROOT).trim();
            knownCommands.put(prefix + ":" + a, command);
            if (!knownCommands.containsKey(a)) {
                knownCommands.put(a, command);
                kept.add(alias);
            }
        }
        command.setAliases(kept);
        return registered;
    }

    @Override
    public synchronized Command getCommand(String name) {
        return knownCommands.get(name.toLowerCase(Locale.ROOT));
    }

    /** A command that throws is reported to the sender as a server does, and counts as handled. */
    @Override
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        if (parts.length == 0) return false;
        String label = parts[0];
        Command command = getCommand(label);
        if (command == null) return false;
        try {
            command.execute(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
        } catch (Throwable t) {
            System.out.println("[ERROR] Unhandled exception executing '" + commandLine + "' in " + command.getClass().getName());
            t.printStackTrace(System.out);
            sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
        }
        return true;
    }
}
