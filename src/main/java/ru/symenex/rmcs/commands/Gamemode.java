/*
 * Handles /gamemode (alias gm), which sets the game mode of the sender or of a named player. The
 * mode comes from parse, which takes a number or a name. With two arguments a player needs
 * administrator rank, while the console may always target others. Once a target's mode changes,
 * the target is told who changed it, and the sender gets a confirmation unless they targeted
 * themselves.
 */
package ru.symenex.rmcs.commands;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.symenex.rmcs.MainClass;
import ru.symenex.rmcs.player.RPlayer;
import ru.symenex.rmcs.utils.UtilChat;

import sexy.kostya.mineos.perms.PermissionGroup;

public class Gamemode extends SpigotCommand {

    public Gamemode() {
        super("gamemode", PermissionGroup.ADMINISTRATOR, "/gamemode <gamemode> [player]", "gm");
    }

    @Override
    public void handle(CommandSender sender, String cmd, String[] args) {
        // Only one or two arguments are valid; anything else shows the usage text.
        if (args.length == 0 || args.length > 2) {
            notEnoughArguments(sender);
        } else if (args.length == 2 && sender instanceof Player
                && !RPlayer.get(sender).isAdministrator()) {
            send(sender, "&4Вы не можете изменять игровой режим другим игрокам.");
        } else {
            // The mode is checked before the target, so an unknown mode is reported even when the
            // player name is also wrong.
            final GameMode gm = parse(args[0]);
            if (gm == null) {
                send(sender, "&cНеизвестный игровой режим!");
                return;
            } else if (args.length == 1) {
                if (!(sender instanceof Player)) {
                    UtilChat.ps("Команды", sender, "&4Console, you can't change your gamemode!");
                    return;
                }
                ((Player) sender).setGameMode(gm);
                send(sender, "&aВаш игровой режим изменен на &e%s&a.",
                        gm.name().toLowerCase()); //name не устарел
            } else {
                final Player target = MainClass.getPlayer(args[1]);
                if (target == null) {
                    isNotOnline(sender);
                    return;
                }
                target.setGameMode(gm);
                // Reference comparison: a sender who names themselves gets only the target
                // message, not a second confirmation.
                if (target != sender) {
                    send(sender, "&aВы изменили игровой режим игрока %s &aна &e%s&a.",
                            RPlayer.get(target).getColoredName(),
                            gm.name().toLowerCase()); //name не устарел
                }
                send(target, "%s &aизменил ваш игровой режим на &e%s&a.",
                        RPlayer.get(sender).getColoredName(),
                        gm.name().toLowerCase()); //name не устарел
            }
        }
    }

    /**
     * Parses the argument as a numeric id 0–3 or as a case-insensitive mode name. If parsing
     * fails, id stays -1, so only the name can match. For example, "1" gives CREATIVE, "Adventure"
     * gives ADVENTURE, and "5" gives null.
     */
    private GameMode parse(String arg) {
        int id = -1;
        try {
            id = Integer.parseInt(arg);
        } catch (NumberFormatException exc) {
        }
        arg = arg.toLowerCase();
        return id == 0 || arg.equals("survival") ? GameMode.SURVIVAL
                : id == 1 || arg.equals("creative") ? GameMode.CREATIVE
                : id == 2 || arg.equals("adventure") ? GameMode.ADVENTURE
                : id == 3 || arg.equals("spectator") ? GameMode.SPECTATOR
                : null;
    }
}
