package ru.symenex.rmcs.api;

import org.bukkit.plugin.java.JavaPlugin;

import ru.symenex.rmcs.api.inventory.InventoryAPI;
import ru.symenex.rmcs.api.player.RMCSPlayerManager;
import ru.symenex.rmcs.api.scoreboard.ScoreboardAPI;
import ru.symenex.rmcs.api.sql.SqlManager;

/**
 * The RMCS-API plugin. RMCS writes its implementations into the static fields below when it is
 * enabled; other plugins reach them through the static getters.
 */
public class RMCSAPI extends JavaPlugin {

    /**
     * These stay null until RMCS writes them, as Java leaves unset static fields null.
     */
    private static TitleAPI titleAPI;
    private static RMCSPlayerManager playerManager;
    private static ScoreboardAPI scoreboardAPI;
    private static InventoryAPI inventoryAPI;
    private static ConfigurationAPI configurationAPI;
    private static SqlManager sqlManager;
    private static BungeeAPI bungeeAPI;
    private static CommandsAPI commandsAPI;
    /**
     * False by default, like every unset boolean field, until RMCS writes it.
     */
    private static boolean loaded;

    public static TitleAPI getTitleAPI() {
        return titleAPI;
    }

    public static RMCSPlayerManager getPlayerManager() {
        return playerManager;
    }

    public static ScoreboardAPI getScoreboardAPI() {
        return scoreboardAPI;
    }

    public static InventoryAPI getInventoryAPI() {
        return inventoryAPI;
    }

    public static ConfigurationAPI getConfigurationAPI() {
        return configurationAPI;
    }

    public static SqlManager getSqlManager() {
        return sqlManager;
    }

    public static BungeeAPI getBungeeAPI() {
        return bungeeAPI;
    }

    public static CommandsAPI getCommandsAPI() {
        return commandsAPI;
    }

    /**
     * A caller can check this before using the getters, which return null until RMCS has written
     * its fields.
     */
    public static boolean isLoaded() {
        return loaded;
    }
}
