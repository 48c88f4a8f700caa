/*
 * Hands out one plugin's YAML configurations by name, caching each in the shared
 * ConfigurationManager map under the plugin's prefixed key so that every group for that plugin
 * gets the same instance. Every lookup lowercases the name, so "Messages" and "messages" reach the
 * same file.
 */
package ru.symenex.rmcs.utils.configurations;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigurationGroup {
	private final org.bukkit.plugin.java.JavaPlugin plugin;
	private final String prefix;
	
	protected ConfigurationGroup(org.bukkit.plugin.java.JavaPlugin plugin) {
		this.plugin = plugin;
		// For example, a plugin named "My Plugin" gets the prefix "my_plugin=", so its config
		// "Shop" is stored under the key "my_plugin=shop".
		this.prefix = plugin.getName().toLowerCase().replace(" ", "_") + "=";
	}

	private SymenexConfiguration getConfiguration(String name) {
		name = name.toLowerCase();
		String key = prefix+name;
		if(ConfigurationManager.configs.containsKey(key)) return ConfigurationManager.configs.get(key);
		else {
			SymenexConfiguration configuration = new SymenexConfiguration(plugin, name);
			ConfigurationManager.configs.put(key, configuration);
			return configuration;
		}
	}

	public FileConfiguration getConfig(String name) {
		return getConfiguration(name.toLowerCase()).get();
	}

	public void saveConfig(String name) {
		getConfiguration(name.toLowerCase()).save();
	}

	public void reloadConfig(String name) {
		getConfiguration(name.toLowerCase()).reload();
	}
}
