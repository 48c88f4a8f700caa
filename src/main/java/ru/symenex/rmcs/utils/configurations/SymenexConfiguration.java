/*
 * Wraps one YAML file in the plugin's data folder. The constructor loads the file, reload rereads
 * it and attaches the jar resource of the same name as defaults, and save writes it back to disk.
 */
package ru.symenex.rmcs.utils.configurations;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SymenexConfiguration {
	private final String name;
	private File configfile;
	private FileConfiguration config;
	private final org.bukkit.plugin.java.JavaPlugin plugin;

	protected SymenexConfiguration(org.bukkit.plugin.java.JavaPlugin plugin, String name) {
		this.plugin = plugin;
		this.name = name;
		configfile = new File(plugin.getDataFolder(), name+".yml");
		// The file is loaded here without defaults; bundled defaults apply only after reload is
		// called.
		config = YamlConfiguration.loadConfiguration(configfile);
	}

	public void reload() {
		if(configfile == null)
			configfile = new File(plugin.getDataFolder(), name + ".yml");

		config = YamlConfiguration.loadConfiguration(configfile);

		try (InputStream is = plugin.getResource(name + ".yml")) {
			// If the jar has no resource of that name, the file is used without defaults.
			if(is == null) return;
			YamlConfiguration defaults = YamlConfiguration.loadConfiguration(new InputStreamReader(is, StandardCharsets.UTF_8));
			config.setDefaults(defaults);
		} catch (IOException ignored) {
		}
	}

	public FileConfiguration get() {
		if(config == null) reload();
		return config;
	}

	public void save() {
		// Does nothing when nothing is loaded; a failed write is logged at SEVERE and not
		// rethrown.
		if(config == null || configfile == null) return;
		try {
			get().save(configfile);
		} catch (IOException ex) {
			plugin.getLogger().log(Level.SEVERE, "Could not save "+name+" configuration to " + configfile, ex);
		}
	}
}
