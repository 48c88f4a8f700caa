// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** A plugin: its data folder is plugins/<name>/, its resources are those beside its plugin.yml. */
public abstract class JavaPlugin implements Plugin {
    static final ThreadLocal<Object[]> PENDING = new ThreadLocal<>();

    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private URL base;
    private ClassLoader classLoader;
    private Logger logger;
    private boolean enabled;
    private FileConfiguration config;
    private File configFile;

    public JavaPlugin() {
        Object[] init = PENDING.get();
        if (init == null) throw new IllegalStateException("JavaPlugin requires to be made by the plugin manager");
        server = (Server) init[0];
        description = (PluginDescriptionFile) init[1];
        dataFolder = (File) init[2];
        base = (URL) init[3];
        classLoader = (ClassLoader) init[4];
        configFile = new File(dataFolder, "config.yml");
        logger = standin.Log.create(description.getName(), description.getName());
    }

    final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final File getDataFolder() {
        return dataFolder;
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    @Override
    public final Server getServer() {
        return server;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    protected final ClassLoader getClassLoader() {
        return classLoader;
    }

    @Override
    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /** Reads config.yml from the data folder; the bundled config.yml, if any, gives the defaults. */
    @Override
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(configFile);
        InputStream in = getResource("config.yml");
        if (in != null) {
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                config.setDefaults(YamlConfiguration.loadConfiguration(r));
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save config to " + configFile, e);
        }
    }

    /** The named file beside this plugin's own plugin.yml (in its jar or class folder); null if there is none. */
    @Override
    public InputStream getResource(String filename) {
        try {
            URLConnection c = new URL(base, filename).openConnection();
            c.setUseCaches(false);
            return c.getInputStream();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public String toString() {
        return description.getFullName();
    }
}
