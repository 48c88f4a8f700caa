/*
 * Holds two static, process-wide maps: loaded configurations, and one ConfigurationGroup per
 * plugin name, which is created on the first request and reused after that.
 */
package ru.symenex.rmcs.utils.configurations;

import java.util.HashMap;

public class ConfigurationManager {
	protected static final HashMap<String, SymenexConfiguration> configs = new HashMap<>();
	protected static final HashMap<String, ConfigurationGroup> groups = new HashMap<>();
	
	public ConfigurationGroup getConfigurationGroup(org.bukkit.plugin.java.JavaPlugin plugin) {
		String name = plugin.getName();
		if(groups.containsKey(name)) return groups.get(name);
		ConfigurationGroup group = new ConfigurationGroup(plugin);
		groups.put(name, group);
		return group;
	}
}
