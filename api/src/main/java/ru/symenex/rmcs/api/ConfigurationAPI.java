package ru.symenex.rmcs.api;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Each config is addressed by the plugin that owns it and by a name.
 */
public interface ConfigurationAPI {

    FileConfiguration getConfig(JavaPlugin plugin, String name);

    void saveConfig(JavaPlugin plugin, String name);

    void reloadConfig(JavaPlugin plugin, String name);
}
