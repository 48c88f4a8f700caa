// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** Makes a plugin's main class (its fields are set before its constructor body runs) and turns it on and off. */
public final class JavaPluginLoader {

    public Plugin loadPlugin(Server server, PluginDescriptionFile description, URL base, ClassLoader classLoader, File dataFolder)
            throws Exception {
        Class<?> main = Class.forName(description.getMain(), true, classLoader);
        if (!JavaPlugin.class.isAssignableFrom(main)) throw new IllegalArgumentException(main + " does not extend JavaPlugin");
        JavaPlugin.PENDING.set(new Object[] {server, description, dataFolder, base, classLoader});
        try {
            java.lang.reflect.Constructor<?> c = main.getDeclaredConstructor();
            c.setAccessible(true);
            return (JavaPlugin) c.newInstance();
        } finally {
            JavaPlugin.PENDING.remove();
        }
    }

    /**
     * Fires no PluginEnableEvent here, unlike Bukkit's loader, which calls one after enabling the
     * plugin.
     */
    public void enablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(true);
    }

    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
    }
}
