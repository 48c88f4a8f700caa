package ru.symenex.rmcs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import ru.symenex.rmcs.player.RPlayer;
import ru.symenex.rmcs.scoreboards.SCTeam;
import ru.symenex.rmcs.utils.RListener;
import ru.symenex.rmcs.utils.Task;
import ru.symenex.rmcs.utils.UtilAlgo;
import ru.symenex.rmcs.utils.UtilChat;
import ru.symenex.rmcs.utils.UtilPlayer;
import ru.symenex.rmcs.utils.UtilTitle;

import sexy.kostya.mineos.perms.PermissionGroup;

/**
 * Gives every online player an individual team on the server scoreboard. The team carries the
 * player's prefix and suffix, and its name orders players by permission group.
 */
public class MainScoreboard extends RListener {
	/**
	 * Включена ли обработка команд таблицы?
	 */
	private static boolean enabled = true;
	
	/**
	 * Игроки с установленными командами.
	 */
	private static final Map<Player, SCTeam> scteams = new HashMap<>();
	/**
	 * Уникальные названия команд.
	 */
	private static final Set<Integer> used = new HashSet<>();
	
	//current instance
	private static MainScoreboard instance;
	
	//clear main scoreboard
	static {
		// Runs once on first use of the class, which removes every team already on the main
		// scoreboard before any player teams are created.
		Scoreboard main = Bukkit.getScoreboardManager().getMainScoreboard();
		main.getTeams().forEach(Team::unregister);
	}
	
	MainScoreboard() {
		//set instance
		instance = this;
	}

	/**
	 * The char becomes the first colour code of the team name, so names sort by group: '0' < '1' <
	 * '4' < '8' < 'a' … < 'e'. Keep the chars in this order when adding groups.
	 */
	private static char getPriority(RPlayer p) {
		//Получить группу от visible name
		PermissionGroup pg = p.getVisiblePermissionGroup();
		//Задать приоритет, используя группу
		switch (pg) {
		case OWNER:
			return '0';
		case ADMINISTRATOR:
			return '1';
		case MODERATOR:
		case HELPER:
		case BUILDER:
			return '4';
		case SPECIAL:
		case YOUTUBE:
			return '8';
		case SPONSOR:
			return 'a';
		case VIP_PLUS:
			return 'b';
		case VIP:
			return 'c';
		case PLAYER:
			return 'd';
		default:
			return 'e';
		}
	}
	
	//register useful data for a player
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onJoin(PlayerJoinEvent e) {
		//get player
		Player p = e.getPlayer();
		//get instance of the player
		RPlayer rp = RPlayer.get(p);
		
		// Draws random ids until an unused one is found, so no two live teams share a name. Every
		// entry in used must be released when its team is deleted.
		int id;
		while (used.contains(id = UtilAlgo.r(1_000_000_000)));
		used.add(id);
		//Создать собственную команду игрока
		SCTeam myTeam = new SCTeam(UtilChat.c("&%c&r%d", getPriority(rp), id), //Название
																								rp.getShortPrefix(), //Префикс
				rp.getSuffix(), //Суффикс
				Collections.singletonList(p.getName())); //Добавленный игрок (самостоятельно)
		//Зарегистрировать команду
		myTeam.create(UtilPlayer.getOnlinePlayers());
		//Зарегистрировать другие команды для игрока
		scteams.forEach((n, t) -> t.create(p));
		//Добавить в кеш для дальнейшего использования
		scteams.put(p, myTeam);
		
		//Отобразить название сервера
		String serverName = MainClass.getNotNullServerName();
		UtilTitle.sendTabHeaderAndFooter(p,
				"&5&lSTELLAR Realm",
				UtilChat.c("&dВы находитесь на сервере &5%s", serverName));
	}
	/**
	 * Удаляет команду вышедшего игрока и освобождает её номер.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onQuit(PlayerQuitEvent e) {
		// While disabled, a quitting player's team and id are kept in scteams and used.
		if (!enabled)
			return;

		Player p = e.getPlayer();
		SCTeam scteam = scteams.remove(p);
		if (scteam != null) {
			// The id is read back from the name, which expects UtilChat.s to leave only the
			// digits.
			used.remove(Integer.parseInt(UtilChat.s(scteam.getName())));
			scteam.delete(UtilPlayer.getOnlinePlayers());
		}
	}
		
	/**
	 * Вызывается, когда необходимо перезаписать данные, связанные с
	 * {@code visible name}, для игрока.
	 * 
	 * @param p игрок, у которого необходимо перезаписать данные.
	 */
	public static void onVisibleNameUpdate(Player p) {
		// Removes the player's old team and id first, then builds a fresh one with the current
		// prefix, suffix and priority.
		if (!enabled || !instance.isRegistered())
			return;
		
		//Попробовать найти компоненты игрока и удалить
		SCTeam scteam = scteams.remove(p);
		if (scteam != null) {
			used.remove(Integer.parseInt(UtilChat.s(scteam.getName())));
			scteam.delete(UtilPlayer.getOnlinePlayers());
		}
			
		
		//get instance of the player
		RPlayer rp;
		// Without a cached RPlayer the old team stays deleted and no new one is made.
		if ((rp = RPlayer.getIfPresent(p)) == null)
			return;
		
		int id;
		while (used.contains(id = UtilAlgo.r(1_000_000_000)));
		used.add(id);
		//Создать собственную команду игрока
		SCTeam myTeam = new SCTeam(UtilChat.c("&%c&r%d", getPriority(rp), id), //Название
																								rp.getShortPrefix(), //Префикс
				rp.getSuffix(), //Суффикс
				Collections.singletonList(p.getName())); //Добавленный игрок (самостоятельно)
		//Зарегистрировать команду
		myTeam.create(UtilPlayer.getOnlinePlayers());
		//Добавить в кеш для дальнейшего использования
		scteams.put(p, myTeam);
	}
	
	/**
	 * Builds one title frame per call step. The sequence is 8 plain frames, a forward highlight
	 * sweep of n frames, 12 flash frames, a backward sweep of n frames, then 32 more frames, for
	 * 52 + 2n in total. For example, "AB" gives 56 frames.
	 */
	public static String[] makeAnimation(String name, AnimationGamma g) {
		// Codes are translated and stripped first, so the substring indices count visible
		// characters only.
		name = UtilChat.s(UtilChat.c(name));
		
		List<String> states = new ArrayList<>();
		String cc1 = g.cc1;
		String cc2 = g.cc2;
		String cc3 = g.cc3;
		String fullA = UtilChat.c(cc1 + "&l" + name);
		String fullB = UtilChat.c(cc2 + "&l" + name);
		String fullC = UtilChat.c(cc3 + "&l" + name);
		
		for (int i = 0; i < 8; i++)
			states.add(fullB);
		
		// cc3 marks the current character, cc1 colours the part already passed and cc2 the part
		// still ahead. A one-character name only takes the i == 1 branch.
		for (int i = 1; i <= name.length(); i++) {
			if (i == 1) {
				String s1 = name.substring(0, 1);
				String s2 = name.substring(1, name.length());
				states.add(UtilChat.c(cc3 + "&l" + s1 + cc2 + "&l" + s2));
			}
			else if (i == name.length()) {
				String s1 = name.substring(0, i - 1);
				String s2 = name.substring(i - 1, i);
				states.add(UtilChat.c(cc1 + "&l" + s1 + cc3 + "&l" + s2));
			}
			else {
				String s1 = name.substring(0, i - 1);
				String s2 = name.substring(i - 1, i);
				String s3 = name.substring(i, name.length());
				states.add(UtilChat.c(cc1 + "&l" + s1 + cc3 + "&l" + s2 + cc2 + "&l" + s3));
			}
		}
		
		for (int i = 0; i < 4; i++)
			states.add(fullA);
		for (int i = 0; i < 4; i++)
			states.add(fullC);
		for (int i = 0; i < 4; i++)
			states.add(fullA);
		
		for (int i = name.length(); i > 0; i--) {
			if (i == name.length()) {
				String s1 = name.substring(0, i - 1);
				String s2 = name.substring(i - 1, i);
				states.add(UtilChat.c(cc1 + "&l" + s1 + cc3 + "&l" + s2));
			}
			else if (i == 1) {
				String s1 = name.substring(0, 1);
				String s2 = name.substring(1, name.length());
				states.add(UtilChat.c(cc3 + "&l" + s1 + cc2 + "&l" + s2));
			}
			else {
				String s1 = name.substring(0, i - 1);
				String s2 = name.substring(i - 1, i);
				String s3 = name.substring(i, name.length());
				states.add(UtilChat.c(cc1 + "&l" + s1 + cc3 + "&l" + s2 + cc2 + "&l" + s3));
			}
		}
		
		for (int i = 0; i < 4; i++)
			states.add(fullB);
		for (int i = 0; i < 4; i++)
			states.add(fullC);
		for (int i = 0; i < 8; i++)
			states.add(fullA);
		for (int i = 0; i < 8; i++)
			states.add(fullB);
		for (int i = 0; i < 8; i++)
			states.add(fullC);
		
		return states.toArray(new String[states.size()]);
	}
	public static void setupAnimation(Objective obj, String animation, AnimationGamma g) {
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		//Создать анимацию
		String[] frames = makeAnimation(animation, g);
		// Each animation keeps its own frame index.
		int[] frame = {0};
		BukkitTask[] task = {null};
		//Запустить анимацию
		task[0] = Task.schedule(() -> {
			// Stops once the objective is unregistered (ScoreboardAPI.prepare, HubScoreboard.init).
			if (!Bukkit.getScoreboardManager().getMainScoreboard().getObjectives().contains(obj)) {
				task[0].cancel();
				return;
			}
			// Wraps the index at the end of this animation's frames. The task starts at once and
			// repeats with period 2.
			if (frame[0] == frames.length)
				frame[0] = 0;
			
			obj.setDisplayName(frames[frame[0]++]);
		}, 0, 2);
	}
	
	public static void setEnabled(boolean enabled) {
		MainScoreboard.enabled = enabled;
	}
	public static boolean isEnabled() {
		return enabled;
	}
	public static Map<Player, SCTeam> getScteams() {
		return scteams;
	}
	public static Set<Integer> getUsed() {
		return used;
	}
	
	public static enum AnimationGamma {
		/**
		 * The three codes are the passed colour, the upcoming colour and the highlight colour, in
		 * that order.
		 */
		GOLD("&f", "&e", "&6"), AQUA("&f", "&b", "&3"), PURPLE("&f", "&d", "&5"), RED("&f", "&c", "&c");
		
		protected String cc1;
		protected String cc2;
		protected String cc3;
		private AnimationGamma(String colorCode1, String colorCode2, String colorCode3) {
			cc1 = colorCode1;
			cc2 = colorCode2;
			cc3 = colorCode3;
		}
	}
	
}
