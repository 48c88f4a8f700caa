/*
 * Console-only command that adds a positive amount of coins to the named player through RPlayer,
 * whose handle is closed by try-with-resources once the coins are given.
 */
package ru.symenex.rmcs.commands;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.symenex.rmcs.player.RPlayer;
import ru.symenex.rmcs.utils.UtilChat;

import sexy.kostya.mineos.Translations;
import sexy.kostya.mineos.perms.PermissionGroup;

public class _addgold extends SpigotCommand {

	public _addgold() {
		super("addgold", PermissionGroup.OWNER, "/addgold <player> <gold>");
	}

	@Override
	public void handle(CommandSender sender, String cmd, String[] args) {
		if (sender instanceof Player) {
			UtilChat.ps(Translations.COMMANDS, sender, "&4Эта команда не может быть использована игроком.");
			return;
		}
		if (args.length != 2) {
			notEnoughArguments(sender);
			return;
		}
		String target = args[0];
		// -1 stays when parsing fails, for example "abc" or "3000000000" beyond int range, so bad
		// input hits the same rejection as 0 or a negative number.
		int gold = -1;
		try {
			gold = Integer.parseInt(args[1]);
		} catch (NumberFormatException nfe) {

		}
		if (gold <= 0) {
			UtilChat.ps(Translations.COMMANDS, sender, "&cWrong gold amount (it must be positive integer).");
			return;
		}
		try(RPlayer rp = RPlayer.get(target)) {
			rp.getCoins().giveCoins(gold);
		}
	}
	
}
