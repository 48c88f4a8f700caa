/*
 * Base class for the plugin's commands. Each constructor registers the command in the server's
 * CommandMap and in SpigotCommandsLoader.COMMANDS, so constructing a command is enough to make it
 * live. execute gates every call in order: enabled flag, console restriction, then the minimal
 * permission group. It then delegates to the subclass's handle. The send helpers prefix every
 * reply with the same chat tag.
 */
package ru.symenex.rmcs.commands;

import com.google.common.collect.Lists;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import ru.symenex.rmcs.MainClass;
import ru.symenex.rmcs.player.RPlayer;
import ru.symenex.rmcs.utils.UtilChat;

import sexy.kostya.mineos.Logger;
import sexy.kostya.mineos.perms.PermissionGroup;

public abstract class SpigotCommand extends Command {

    /**
     * Shared by all commands and filled lazily by the first constructor.
     */
    private static CommandMap commandMap;
    private String name;
    private PermissionGroup minimalGroup;
    private String commandUsage;
    private boolean canBeUsedFromConsole = true;
    private boolean enabled = true;

    /**
     * Reads CraftServer's private commandMap field by reflection. If this fails, the stack trace
     * is printed and the map stays null, so the register call in the constructor then fails.
     */
    private static void registerCommandMap() {
        try {
            final Field f = CraftServer.class.getDeclaredField("commandMap");
            f.setAccessible(true);
            commandMap = (CommandMap) f.get(Bukkit.getServer());
            f.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SpigotCommand(String name, PermissionGroup minimal) {
        this(MainClass.getInstance(), name, minimal, name);
    }

    public SpigotCommand(String name, PermissionGroup minimal, String usage) {
        this(MainClass.getInstance(), name, minimal, usage);
    }

    public SpigotCommand(String name, PermissionGroup minimal, String usage, String... aliases) {
        this(MainClass.getInstance(), name, minimal, usage, aliases);
    }

    /**
     * Bukkit's register uses "gen" as the fallback prefix, so each command also answers as
     * gen:name. The loader map is keyed by primary name, so a later command with the same name
     * replaces the earlier entry.
     */
    public SpigotCommand(JavaPlugin plugin, String name, PermissionGroup minimal,
            String usage, String... aliases) {
        super(name, "", usage, Lists.newArrayList(aliases));
        this.name = name;
        minimalGroup = minimal;
        this.commandUsage = usage;
        if (commandMap == null) {
            registerCommandMap();
        }
        commandMap.register("gen", this);
        SpigotCommandsLoader.COMMANDS.put(name, this);
        if (MainClass.isDebug()) {
            Logger.log("Registered command %s", getClass().getName());
        }
    }

    public abstract void handle(CommandSender sender, String cmd, String[] args);

    /**
     * Every path returns true. A disabled command is refused before the console check, and console
     * senders skip the permission check entirely.
     */
    public boolean execute(CommandSender sender, String cmd, String[] args) {
        if (!enabled) {
            send(sender, "&4Данная команда временно отключена.");
            return true;
        }
        final boolean console = !(sender instanceof Player);
        if (console && !canBeUsedFromConsole) {
            UtilChat.ps("Commands", sender, "&4This command can't be used from console.");
            return true;
        }
        if (!console) {
            final RPlayer rp = RPlayer.get(sender);
            if (!rp.hasPermissionOf(minimalGroup)) {
                notEnoughPermissions(sender, minimalGroup);
                return true;
            }
        }
        handle(sender, cmd, args);
        return true;
    }

    protected void notEnoughPermissions(CommandSender cs, PermissionGroup group) {
        send(cs, "&cУ вас недостаточно прав для исполнения этой команды.");
        send(cs, "&cОна доступна членам группы %s &cи выше.", group.getNormalName());
    }

    /**
     * Subclasses call this in their constructor, so the flag is set before any execute call.
     */
    protected void unavailableFromConsole() {
        canBeUsedFromConsole = false;
    }

    protected void notEnoughArguments(CommandSender cs, String usage) {
        send(cs, "&cПравильное использование: &a%s", usage);
    }

    protected void notEnoughArguments(CommandSender cs) {
        notEnoughArguments(cs, getCommandUsage());
    }

    protected void cantAffect(CommandSender cs) {
        send(cs, "&cВы не можете использовать эту команду на этом игроке.");
    }

    protected void isNotOnline(CommandSender cs) {
        send(cs, "&cЭтот игрок отсутствует на данном сервере.");
    }

    protected void showHelp(CommandSender cs, String cmd, String description) {
        send(cs, "&a%s &8- &7%s&8.", cmd, description);
    }

    /**
     * Both branches pass the same tag and arguments to UtilChat.ps.
     */
    protected void send(CommandSender cs, String msg, Object... args) {
        if (cs instanceof Player) {
            RPlayer.get(cs);
            UtilChat.ps("Команды", cs, msg, args);
        } else {
            UtilChat.ps("Команды", cs, msg, args);
        }
    }

    protected void send(CommandSender cs, String msg) {
        if (cs instanceof Player) {
            RPlayer.get(cs);
            UtilChat.ps("Команды", cs, msg);
        } else {
            UtilChat.ps("Команды", cs, msg);
        }
    }

    public static CommandMap getCommandMap() {
        return commandMap;
    }

    /**
     * Returns the name given at construction.
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Takes effect on the next execute call, because the group is read on every invocation.
     */
    public void setMinimalGroup(PermissionGroup minimalGroup) {
        this.minimalGroup = minimalGroup;
    }

    public PermissionGroup getMinimalGroup() {
        return minimalGroup;
    }

    public String getCommandUsage() {
        return commandUsage;
    }
}
