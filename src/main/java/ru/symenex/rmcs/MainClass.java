package ru.symenex.rmcs;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import ru.symenex.rmcs.api.APILoader;
import ru.symenex.rmcs.commands.SpigotCommandsLoader;
import ru.symenex.rmcs.globallisteners.ChatFormatter;
import ru.symenex.rmcs.globallisteners.CleanupListener;
import ru.symenex.rmcs.globallisteners.DangerousCommandsProtector;
import ru.symenex.rmcs.globallisteners.PlainJoinQuit;
import ru.symenex.rmcs.globallisteners.RawJoinListener;
import ru.symenex.rmcs.globallisteners.Spawner;
import ru.symenex.rmcs.player.Coins;
import ru.symenex.rmcs.player.CustomSuffixes;
import ru.symenex.rmcs.servertypes.ServerType;
import ru.symenex.rmcs.servertypes.hub.HubScoreboard;
import ru.symenex.rmcs.utils.BuildProtector;
import ru.symenex.rmcs.utils.Cooldowns;
import ru.symenex.rmcs.utils.RListener;
import ru.symenex.rmcs.utils.UtilChat;
import ru.symenex.rmcs.utils.UtilPlayer;
import ru.symenex.rmcs.utils.configurations.ConfigurationGroup;
import ru.symenex.rmcs.utils.configurations.ConfigurationManager;
import ru.symenex.rmcs.utils.inventory.InventoryManager;
import ru.symenex.rmcs.utils.items.ItemsManager;

import sexy.kostya.mineos.Logger;
import sexy.kostya.mineos.MultiUtils;
import sexy.kostya.mineos.achievements.Achievement;
import sexy.kostya.mineos.achievements.Achievements;
import sexy.kostya.mineos.player.CachedSection;
import sexy.kostya.mineos.player.PlayerDatas;
import sexy.kostya.mineos.sql.Connector;

/**
 * Основной класс плагина.
 */
public class MainClass extends JavaPlugin implements Listener {
	/**
	 * Placeholder lobby name that becomes the fallback in getLobbyName once onEnable reaches the
	 * listener stage.
	 */
	public static final String HUB_DEFAULT = "@hub";
	
	private static MainClass instance;
	
	private static ServerType serverType;
	
	private static ProtocolManager protocolLib;
	
	private static final ConfigurationManager configurationManager = new ConfigurationManager();
	private static ConfigurationGroup configurationGroup;
	
	private static String lobbyName = null;
	private static String lobbyNameDefault = "lobby";
	
	private static boolean debug;
	
	private static final List<RListener> allRListeners = Lists.newArrayList();

	static {
		//Зарегистрировать кешируемые данные игроков
		PlayerDatas.register(Coins.class, new CachedSection<Coins>() {
			// Runs when the class loads, before onLoad, so player data sections exist before any
			// listener or command can ask for them.
			@Override
			protected Coins createNew(String who) {
				return new Coins(who);
			}
		});
		PlayerDatas.register(CustomSuffixes.class, new CachedSection<CustomSuffixes>() {
			@Override
			protected CustomSuffixes createNew(String who) {
				return new CustomSuffixes(who);
			}
		});
	}
	
	@Override
	public void onLoad() {
		// onLoad runs before onEnable, so getInstance and the logger are usable by anything that
		// starts during enabling.
		instance = this;
		
		//Инициализировать логгер
		Logger.setLogger(getLogger());
		
		//Получить configurations
		configurationGroup = configurationManager.getConfigurationGroup(this);
	}
	@Override
	public void onEnable() {
		Logger.section("configuration");
		FileConfiguration config = getConfig();
		// Defaults are written only when db.perms.host is missing. A file that has that key but
		// lacks others is left as it is, and the missing values are read back as null or 0.
		if (!config.isSet("db.perms.host")) {
			config.set("server-type", "lobby");
			config.set("debug", false);
			config.set("db.perms.host", "localhost");
			config.set("db.perms.port", 3306);
			config.set("db.perms.user", "root");
			config.set("db.perms.password", "root");
			config.set("db.perms.db_name", "permissions");
			config.set("db.games.host", "localhost");
			config.set("db.games.port", 3306);
			config.set("db.games.user", "root");
			config.set("db.games.password", "root");
			config.set("db.games.db_name", "games");
			config.set("db.proxy.host", "localhost");
			config.set("db.proxy.port", 3306);
			config.set("db.proxy.user", "root");
			config.set("db.proxy.password", "root");
			config.set("db.proxy.db_name", "proxy");
			saveConfig();
			Logger.log("Configuration file has been created!");
		}
		else
			Logger.log("There's no need in creation of configuration file.");
		// The value is upper-cased so "lobby" in the file matches the LOBBY constant. The
		// upper-cased text also becomes the server name, so "lobby" is reported as "LOBBY".
		String servertype = config.getString("server-type", "").toUpperCase();
		try {
			serverType = ServerType.valueOf(servertype);
			// The server name is set only when the type is recognised, so getServerName stays null
			// on a bad type.
			lobbyName = servertype;
		}
		catch (Exception ex) {
			Logger.warn("Unknown servertype: %s!", servertype);
			Logger.warn("Plugin won't be loaded!");
			// An unknown type stops enabling here. Databases, listeners, commands and the
			// achievement callback are then never set up, and serverType stays null.
			return;
		}
		debug = config.getBoolean("debug", false);
		
		Logger.section("remote connections");
		// The executor must be in place before the connectors are initialised below.
		MultiUtils.setExecutorService(Executors.newCachedThreadPool());
		MultiUtils.initPermissionsConnector(config.getString("db.perms.host"),
											config.getInt("db.perms.port"),
											config.getString("db.perms.user"),
											config.getString("db.perms.password"),
											config.getString("db.perms.db_name"));
		MultiUtils.initGamesConnector(config.getString("db.games.host"),
											config.getInt("db.games.port"),
											config.getString("db.games.user"),
											config.getString("db.games.password"),
											config.getString("db.games.db_name"));
		MultiUtils.initProxyConnector(config.getString("db.proxy.host"),
											config.getInt("db.proxy.port"),
											config.getString("db.proxy.user"),
											config.getString("db.proxy.password"),
											config.getString("db.proxy.db_name"));
		
		// Registers the outgoing BungeeCord channel so plugin messages can be sent to the proxy.
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		
		Logger.section("libraries");
		try {
			protocolLib = ProtocolLibrary.getProtocolManager();
			Logger.log("Hooked with ProtocolLibrary.");
		}
		catch (Exception ex) {
			// Enabling continues without ProtocolLib, and getProtocolLib then returns null.
			Logger.warn("ProtocolLibrary could not be found!", ex);
		}
		
		Logger.section("main listeners");
		
		lobbyNameDefault = HUB_DEFAULT;
		
		//Загрузить и зарегистрировать необходимые классы
		APILoader.init();
		new Cooldowns();
		new InventoryManager();
		ItemsManager.init();
		new CleanupListener();
		new Spawner();
		new DangerousCommandsProtector();
		BuildProtector.initialize();
		
		// Only the lobby type gets the join/quit handler, chat formatting and the scoreboard
		// teams. Any other type gets only RawJoinListener, which clears the join and quit messages.
		switch (serverType) {
		case LOBBY:
			new PlainJoinQuit();
			new ChatFormatter();
			
			new MainScoreboard();
			HubScoreboard.init();
			
			break;
		default:
			new RawJoinListener();
			break;
		}
		
		new UtilPlayer();
		
		SpigotCommandsLoader.init();
		
		// The lookup uses the exact name, so an achievement for a player who is not online here is
		// dropped silently.
		Achievements.runnable = new Achievements.GotAchievementRunnable() {
			@Override
			public void got(String whom, Achievement achivement) {
				Player p = MainClass.getPlayer(whom);
				//Если игрок существует
				if (p != null) {
					p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 1.0F);
					List<String> description = new ArrayList<>();
					// Each description line is indented and greyed to match the header lines.
					achivement.getDescription().forEach(l -> description.add(" &7" + l));
					UtilChat.s(p, "&a&k========================================");
					UtilChat.s(p, "");
					UtilChat.s(p, " &a&lПолучено новое достижение!");
					UtilChat.s(p, "");
					UtilChat.s(p, " &d&l%s", achivement.getName());
					description.forEach(l -> UtilChat.s(p, l));
					UtilChat.s(p, "");
					UtilChat.s(p, "&a&k========================================");
				}
			}
		};
	}
	/**
	 * Closes every MySQL connection when the plugin is disabled.
	 */
	@Override
	public void onDisable() {
		//Отключить все MySQL соединения
		Connector.shutdownAll();
		
		//Прощальное сообщение
		Logger.log("Good bye!");
	}
	
	public static boolean isLobbyServer() {
		return serverType == ServerType.LOBBY;
	}
	/**
	 * Возвращает {@code null}, если название лобби не указано.
	 */
	public static String getServerName() {
		return lobbyName;
	}
	/**
	 * Returns "unknown" instead of null, for example for the tab footer when no type was accepted.
	 */
	public static String getNotNullServerName() {
		String name = getServerName();
		return name == null ? "unknown" : name;
	}
	public static Player getPlayer(String name) {
		return Bukkit.getPlayerExact(name);
	}
	
	public static FileConfiguration getConfig(String name) {
		return configurationGroup.getConfig(name);
	}
	public static void saveConfig(String name) {
		configurationGroup.saveConfig(name);
	}
	
	/**
	 * Falls back to lobbyNameDefault only while lobbyName is null. That is "lobby" before onEnable
	 * and HUB_DEFAULT after it.
	 */
	public static String getLobbyName() {
		return lobbyName == null ? lobbyNameDefault : lobbyName;
	}
	public static MainClass getInstance() {
		return instance;
	}
	public static ServerType getServerType() {
		return serverType;
	}
	public static ProtocolManager getProtocolLib() {
		return protocolLib;
	}
	public static ConfigurationManager getConfigurationManager() {
		return configurationManager;
	}
	public static ConfigurationGroup getConfigurationGroup() {
		return configurationGroup;
	}
	public static boolean isDebug() {
		return debug;
	}
	public static List<RListener> getAllRListeners() {
		return allRListeners;
	}

}
