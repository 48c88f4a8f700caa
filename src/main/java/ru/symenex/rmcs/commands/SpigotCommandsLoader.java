/*
 * Creates one instance of each command at startup. Construction registers each one in the command
 * map and in COMMANDS, so the instances need not be kept.
 */
package ru.symenex.rmcs.commands;

import java.util.HashMap;
import java.util.Map;

public class SpigotCommandsLoader {

    static final Map<String, SpigotCommand> COMMANDS = new HashMap<>();

    public static void init() {
        new Whois();
        new Gamemode();
        new Fly();
        new Ping();
        new SetSpawn();
        new Invsee();
        new Lobby();
        new God();
        new Youtube();

        new _addgroup();
        new _addgold();
    }

    /**
     * Looks up only primary names, not aliases; it returns null for unknown names or before init
     * runs.
     */
    public static SpigotCommand getCommand(String name) {
        return COMMANDS.get(name);
    }

}
