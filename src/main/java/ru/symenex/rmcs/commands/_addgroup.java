/*
 * Console-only command that adds a permission group to a named player and logs it. It accepts only
 * groups other than PLAYER that are declared no later than SPONSOR in PermissionGroup.
 */
package ru.symenex.rmcs.commands;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.symenex.rmcs.player.RPlayer;
import ru.symenex.rmcs.utils.UtilChat;

import sexy.kostya.mineos.Logger;
import sexy.kostya.mineos.Translations;
import sexy.kostya.mineos.perms.PermissionGroup;

public class _addgroup extends SpigotCommand {

	public _addgroup() {
		super("addgroup", PermissionGroup.OWNER, "/addgroup <player> <group>");
	}

	@Override
	public void handle(CommandSender sender, String cmd, String[] args) {
		if (sender instanceof Player) {
			UtilChat.ps(Translations.COMMANDS, sender, "&4Эта команда не может быть использована игроком.");
			return;
		}
		if (args.length == 2) {
			String target = args[0];
			String group =  args[1];
			try {
				// Upper-casing makes group names case-insensitive; an unknown name makes valueOf
				// throw IllegalArgumentException, which is caught below.
				PermissionGroup pg = PermissionGroup.valueOf(group.toUpperCase());
				if (pg == PermissionGroup.PLAYER || pg.compareTo(PermissionGroup.SPONSOR) > 0) {
					UtilChat.s(sender, "Group %s can not be given through that command.", group);
					return;
				}
				RPlayer rp = RPlayer.get(target);
				// If the player already has the group, nothing is changed and no message is sent.
				if (!rp.getPermissionList().hasGroup(pg)) {
					rp.getPermissionList().addGroup(pg);
					String msg = String.format("Group %s has been given to %s.", group, target);
					UtilChat.s(sender, msg);
					Logger.log(msg);	
				}
				return;
			} catch (IllegalArgumentException noSuchGroup) {
				UtilChat.s(sender, "Group with given name %s doesn't exist.", group);
				return;
			}
					
		}
		// Reached only when the argument count is not two.
		notEnoughArguments(sender);
	}
	
}
