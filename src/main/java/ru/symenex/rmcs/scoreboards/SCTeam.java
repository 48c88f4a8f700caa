package ru.symenex.rmcs.scoreboards;

import com.comphenix.packetwrapper.WrapperPlayServerScoreboardTeam;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;

import ru.symenex.rmcs.utils.UtilChat;

/**
 * A scoreboard team that exists only on the clients it is sent to, as team packets.
 */
public class SCTeam {
	private final String name;
	private final String prefix;
	private final String suffix;
	/**
	 * This is the list as given, not a copy, so later changes to it show in packets created
	 * afterwards.
	 */
	private final List<String> players;
	
	public SCTeam(String name, String prefix, String suffix, List<String> players) {
		this.name = name;
		this.prefix = prefix;
		this.suffix = suffix;
		this.players = players;
	}
	
	/**
	 * Shows the team, with its prefix, suffix and players, to each viewer.
	 */
	public void create(Collection<? extends Player> viewers) {
		viewers.forEach(this::create);
	}
	
	public void create(Player viewer) {
		WrapperPlayServerScoreboardTeam wrapper = new WrapperPlayServerScoreboardTeam();
		wrapper.setName(name);
		wrapper.setMode(WrapperPlayServerScoreboardTeam.Mode.TEAM_CREATED);
		// The display name is the team name itself, with its colour codes translated.
		wrapper.setDisplayName(WrappedChatComponent.fromText(UtilChat.c(name)));
		wrapper.setPrefix(WrappedChatComponent.fromText(UtilChat.c(prefix)));
		wrapper.setSuffix(WrappedChatComponent.fromText(UtilChat.c(suffix)));
		wrapper.setPlayers(players);
		wrapper.sendPacket(viewer);
	}
	
	/**
	 * Takes the team away from each viewer.
	 */
	public void delete(Collection<? extends Player> viewers) {
		// Removal needs only the team name, so one packet object serves every viewer.
		WrapperPlayServerScoreboardTeam wrapper = new WrapperPlayServerScoreboardTeam();
		wrapper.setName(name);
		wrapper.setMode(WrapperPlayServerScoreboardTeam.Mode.TEAM_REMOVED);
		viewers.forEach(wrapper::sendPacket);
	}
	
	public String getName() {
		return name;
	}
}
