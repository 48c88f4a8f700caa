// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The server console: prints what it is told (colour codes dropped) and keeps it as told (getMessages) for tests. */
public class ConsoleCommandSender implements CommandSender {
    private final List<String> messages = new CopyOnWriteArrayList<>();

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[console] " + message.replaceAll("(?i)§[0-9a-fk-orx]", ""));
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean isOp() {
        return true;
    }

    public List<String> getMessages() {
        return messages;
    }
}
