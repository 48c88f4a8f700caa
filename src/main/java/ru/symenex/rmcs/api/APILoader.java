/*
 * Wires concrete implementations into the RMCS-API plugin at startup. init looks up the plugin by
 * name, assigns each service object to a private static field on the plugin's class by reflection,
 * and then sets its loaded flag. If the plugin is absent, nothing happens. A reflection failure is
 * logged as a warning and stops the remaining assignments.
 */
package ru.symenex.rmcs.api;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;

import sexy.kostya.mineos.Logger;

public class APILoader {

    public static void init() {
        RMCSAPI plugin = (RMCSAPI) Bukkit.getPluginManager().getPlugin("RMCS-API");
        if (plugin == null) return;
        try {
            setStaticField(plugin, "titleAPI", new ImplTitleAPI());
            setStaticField(plugin, "playerManager", new ImplRMCSPlayerManager());
            setStaticField(plugin, "scoreboardAPI", new ImplScoreboardAPI());
            setStaticField(plugin, "inventoryAPI", new ImplInventoryAPI());
            setStaticField(plugin, "configurationAPI", new ImplConfigurationAPI());
            setStaticField(plugin, "sqlManager", new ImplSqlManager());
            setStaticField(plugin, "bungeeAPI", new ImplBungeeAPI());
            setStaticField(plugin, "commandsAPI", new ImplCommandsAPI());
            // Set last, so loaded becomes true only after every service field above was assigned
            // without an exception.
            setStaticField(plugin, "loaded", true);
            Logger.log("GEN-API has been successfully loaded.");
        } catch (Exception ex) {
            Logger.warn("GEN-API can not be initialized!", ex);
        }
    }

    // Writes a static field declared on the instance's class via reflection
    private static void setStaticField(Object instance, String fieldName, Object value) throws Exception {
        Class<?> clazz = instance.getClass();
        Field f = clazz.getDeclaredField(fieldName);
        f.setAccessible(true);
        f.set(null, value);
        f.setAccessible(false);
    }

}
