/*
 * Serves named configuration files per plugin. Each call resolves the caller's configuration group
 * from MainClass's configuration manager and then gets, saves or reloads the file by name, keeping
 * no state of its own.
 */
package ru.symenex.rmcs.api;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import ru.symenex.rmcs.MainClass;

public class ImplConfigurationAPI implements ConfigurationAPI {

    @Override
    public FileConfiguration getConfig(JavaPlugin plugin, String name) {
        return MainClass.getConfigurationManager().getConfigurationGroup(plugin).getConfig(name);
    }

    @Override
    public void saveConfig(JavaPlugin plugin, String name) {
        MainClass.getConfigurationManager().getConfigurationGroup(plugin).saveConfig(name);
    }

    @Override
    public void reloadConfig(JavaPlugin plugin, String name) {
        MainClass.getConfigurationManager().getConfigurationGroup(plugin).reloadConfig(name);
    }
}
