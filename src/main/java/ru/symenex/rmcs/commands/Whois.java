/*
 * Looks up an online player for staff and prints their operator flag, game mode, flight state,
 * health, food level and block position to the sender. An exact lookup through Bukkit is tried
 * first, then a case-insensitive prefix match on RPlayer visible names, and every report line is
 * sent under the same information prefix.
 */
package ru.symenex.rmcs.commands;

import java.util.Optional;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.symenex.rmcs.player.RPlayer;
import ru.symenex.rmcs.utils.UtilChat;
import ru.symenex.rmcs.utils.UtilPlayer;

import sexy.kostya.mineos.perms.PermissionGroup;

public class Whois extends SpigotCommand {

	public Whois() {
		super("whois", PermissionGroup.HELPER, "/whois <player>");
	}

	@Override
	public void handle(CommandSender sender, String cmd, String[] args) {
		// Exactly one argument is required, so both fewer and more are rejected.
		if (args.length != 1) {
			notEnoughArguments(sender);
			return;
		}
		Player target = Bukkit.getPlayer(args[0]);
		if (target == null) {
			// fall back to a prefix match on the visible names of online players
			Optional<RPlayer> rtarget = UtilPlayer.getOnlinePlayers().stream().map(RPlayer::get).filter(rp -> rp.getVisibleName().toLowerCase().startsWith(args[0].toLowerCase())).findFirst();
			if (rtarget.isPresent()) {
				target = rtarget.get().getPlayer();
			} else {
				isNotOnline(sender);
				return;
			}
		}
		RPlayer rp = RPlayer.get(target);
		String INFORMATION = "Информация";
		UtilChat.ps(INFORMATION, sender, "&6Локальная информация о %s&6:", rp.getColoredName());
		Location loc = target.getLocation();
		int x = loc.getBlockX();
		int y = loc.getBlockY();
		int z = loc.getBlockZ();
		String world = loc.getWorld().getName();
		UtilChat.ps(INFORMATION, sender, "&eОператор: %s&e.", (target.isOp()) ? "&aда" : "&cнет");
		UtilChat.ps(INFORMATION, sender, "&eИгровой режим: &b%s&e.", target.getGameMode().name().toLowerCase());
		UtilChat.ps(INFORMATION, sender, "&eРежим полета: %s&e.", (target.isFlying()) ? "&aда" : "&cнет");
		// %.0f rounds to whole numbers, so 19.5 of 20 health prints as 20/20.
		UtilChat.ps(INFORMATION, sender, "&eЗдоровье: &b%.0f/%.0f", target.getHealth(), target.getMaxHealth());
		UtilChat.ps(INFORMATION, sender, "&eСытость: &b%d/20", target.getFoodLevel());
		UtilChat.ps(INFORMATION, sender, "&eЛокация: &b%s &7(&b%d&7;&b%d&7;&b%d&7)&e.", world, x, y, z);
	}
	
}
