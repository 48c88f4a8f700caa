/*
 * Blocks players who are not administrators from breaking, placing or clicking blocks in worlds
 * listed as protected. It also blocks, in those worlds, commands of two named plugins and commands
 * whose class is DynamicPluginCommand. The listener is built only from initialize, when the
 * build_protector config enables it. Its constructor loads the protected names and registers three
 * admin commands that add protection, remove it and report it. Every event handler funnels into
 * checkEvent, and the add and remove commands write the set back through saveWorlds. World names
 * are kept in upper case, so matching ignores case.
 */
package ru.symenex.rmcs.utils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;

import ru.symenex.rmcs.MainClass;
import ru.symenex.rmcs.commands.SpigotCommand;
import ru.symenex.rmcs.globallisteners.DangerousCommandsProtector;
import ru.symenex.rmcs.player.RPlayer;

import sexy.kostya.mineos.Translations;
import sexy.kostya.mineos.perms.PermissionGroup;

public class BuildProtector extends RListener {

    /**
     * Upper-cased world names, filled from config, changed by the two commands and read by every
     * handler.
     */
    private final Set<String> protectedWorlds = new HashSet<>();

    public static void initialize() {
        FileConfiguration con = MainClass.getConfig("build_protector");
        // A missing or false enabled key creates nothing, so none of the handlers or commands
        // exist.
        if(con.isSet("enabled") && con.getBoolean("enabled")) new BuildProtector(con);
    }

    private void checkEvent(Cancellable e, Player invoker, World world) {
        // Administrators bypass the check; anyone else has the event cancelled and is told why.
        if(isProtected(world) && !RPlayer.get(invoker).isAdministrator()) {
            e.setCancelled(true);
            UtilChat.ps("World Protector", invoker, "&cЭтот мир защищен и не может быть изменен. Если вы считаете иначе, обратитесь к администрации проекта.");
        }
    }

    private boolean isProtected(World world) {
        return isProtected(world.getName());
    }

    private boolean isProtected(String name) {
        // Upper-casing here matches the stored form, so "world" and "WORLD" test the same.
        return protectedWorlds.contains(name.toUpperCase());
    }

    private void saveWorlds() {
        FileConfiguration con = MainClass.getConfig("build_protector");
        // The set is written as a list in the set's iteration order, which follows no fixed
        // sequence.
        con.set("protected_worlds", protectedWorlds.stream().collect(Collectors.toList()));
        MainClass.saveConfig("build_protector");
    }

    private BuildProtector(FileConfiguration con) {
        // Config names are upper-cased on load so later lookups match however they were typed.
        protectedWorlds.addAll(con.getStringList("protected_worlds").stream().map(String::toUpperCase).collect(Collectors.toSet()));
        new SpigotCommand("mvprotect", PermissionGroup.ADMINISTRATOR, "/mvprotect [название мира]", "buildprotect", "bprotect", "mvp") {
            @Override
            public void handle(CommandSender sender, String cmd, String[] args) {
                if(args.length != 1) notEnoughArguments(sender);
                else if(isProtected(args[0])) UtilChat.ps(Translations.COMMANDS, sender, "&cМир &e%s &cуже защищен.", args[0].toUpperCase());
                else {
                    // The name is stored upper-cased and saved at once, so the constructor reloads
                    // it on the next start.
                    protectedWorlds.add(args[0].toUpperCase());
                    saveWorlds();
                    UtilChat.ps(Translations.COMMANDS, sender, "&aМир &e%s &aуспешно защищен.", args[0].toUpperCase());
                }
            }
        };
        new SpigotCommand("mvunprotect", PermissionGroup.ADMINISTRATOR, "/mvunprotect [название мира]", "buildunprotect", "bunprotect", "mvunp", "mvup") {
            @Override
            public void handle(CommandSender sender, String cmd, String[] args) {
                if(args.length != 1) notEnoughArguments(sender);
                else if(!isProtected(args[0])) UtilChat.ps(Translations.COMMANDS, sender, "&cМир &e%s &cи так не защищен.", args[0].toUpperCase());
                else {
                    protectedWorlds.remove(args[0].toUpperCase());
                    saveWorlds();
                    UtilChat.ps(Translations.COMMANDS, sender, "&aМир &e%s &aболее не защищен.", args[0].toUpperCase());
                }
            }
        };
        new SpigotCommand("mvcheck", PermissionGroup.ADMINISTRATOR, "/mvcheck", "bcheck", "mvc") {
            {
                unavailableFromConsole();
            }
            @Override
            public void handle(CommandSender sender, String cmd, String[] args) {
                // The cast relies on unavailableFromConsole above keeping non-player senders out.
                World w = ((Player)sender).getWorld();
                UtilChat.ps(Translations.COMMANDS, sender, "&aВы находитесь в мире &e%s&a.", w.getName());
                UtilChat.ps(Translations.COMMANDS, sender, "&aЗащищен ли этот мир: %s&a.", (isProtected(w)) ? "&2да" : "&4нет");
            }
        };
    }

    /**
     * LOWEST priority runs this handler first, so later handlers see the cancelled state.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onBlockBreak(BlockBreakEvent e) {
        checkEvent(e, e.getPlayer(), e.getBlock().getWorld());
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onBlockPlace(BlockPlaceEvent e) {
        checkEvent(e, e.getPlayer(), e.getBlock().getWorld());
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onInteract(PlayerInteractEvent e) {
        // Clicks on air carry no block and are let through.
        if(e.hasBlock()) checkEvent(e, e.getPlayer(), e.getClickedBlock().getWorld());
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onPluginCommandDispatch(DangerousCommandsProtector.PlayerCommandDispatchEvent e) {
        // Only existing commands are judged, by the world the player stands in rather than any
        // target block.
        if(e.doesCommandExist()) {
            if(e.getCommand() instanceof PluginCommand) {
                Plugin pl = ((PluginCommand)e.getCommand()).getPlugin();

                // Plugin commands are checked only when they belong to one of these two plugins,
                // and other plugins' commands pass.
                if (pl.getName().equals("VoxelSniper") || pl.getName().equals("goBrush")) {
                    checkEvent(e, e.getPlayer(), e.getPlayer().getWorld());
                }
            } else if(e.getCommand().getClass().getSimpleName().equals("DynamicPluginCommand")) {
                checkEvent(e, e.getPlayer(), e.getPlayer().getWorld());
            }
        }
    }

}
