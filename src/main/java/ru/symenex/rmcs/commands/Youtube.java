/*
 * Handles the /youtube command and its alias yt. With no arguments it explains the YouTube groups
 * and prints the view and subscriber thresholds for the YOUTUBE group from YoutubeHandler.
 * Otherwise the first argument, matched case-insensitively, selects check, verify or recheck, and
 * each is handed to YoutubeHandler with the sender cast to Player.
 */
package ru.symenex.rmcs.commands;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.symenex.rmcs.player.RPlayer;
import ru.symenex.rmcs.utils.UtilChat;
import ru.symenex.rmcs.youtube.YoutubeHandler;

import sexy.kostya.mineos.Translations;
import sexy.kostya.mineos.perms.PermissionGroup;
import sexy.kostya.mineos.structures.Pair;

public class Youtube extends SpigotCommand {

	public Youtube() {
		super("youtube", PermissionGroup.PLAYER, "/youtube", "yt");
		unavailableFromConsole();
	}

	@Override
	public void handle(CommandSender sender, String cmd, String[] args) {
		if (args.length == 0) {
			UtilChat.ps(Translations.YOUTUBE, sender, "&eНа нашем проекте существует три указанных ниже &6&lYOUTUBE &eгруппы, получить которые можно через команду &b/youtube check [идентификатор канала]&e в случае, если вы удовлетворяете условиям для получения.");
			UtilChat.ps(Translations.YOUTUBE, sender, "&eКаждая группа наследует права наиболее престижной донат-группы &b&lRICH&e, а также имеет некоторые свои особенности, как, например, межсерверные объявления, возможность запускать стримы собъявлениями, видными всему серверу, и так далее.");
			Pair<Integer, Integer> needed = YoutubeHandler.getNeeded().get(PermissionGroup.YOUTUBE);
			UtilChat.ps(Translations.YOUTUBE, sender, "&7- &6&lYOUTUBE&e: &b%d &eпросмотров и &b%d &eподписчиков", needed.getFirst(), needed.getSecond());
			return;
		}
		switch(args[0].toLowerCase()) {
			case "check":
				// check needs the channel identifier as the second argument, so exactly two
				// arguments are accepted.
				if (args.length != 2) {
					notEnoughArguments(sender);
					return;
				}
				YoutubeHandler.check((Player) sender, args[1]);
				break;
			case "verify":
				YoutubeHandler.verify((Player) sender);
				break;
			case "recheck":
				// A player who is not an owner gets no message and nothing runs; this owner test
				// applies only to players.
				if (sender instanceof Player) {
					RPlayer rp = RPlayer.get(sender);
					if (!rp.isOwner()) {
						return;
					}
				} 
				YoutubeHandler.checkAllYoutubers((Player) sender);
				break;
			default:
				// Any other first word reports an unknown subcommand for this command's name.
				send(sender, "UNKNOWN_SUBCOMMAND_FOR", getName());
		}
	}
}
