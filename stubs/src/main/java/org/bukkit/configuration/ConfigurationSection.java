// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.configuration;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** Paths are keys joined with '.'; reads fall back to the root's defaults, writes never touch them. */
public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);

    Map<String, Object> getValues(boolean deep);

    boolean contains(String path);

    boolean isSet(String path);

    Object get(String path);

    Object get(String path, Object def);

    void set(String path, Object value);

    ConfigurationSection createSection(String path);

    String getString(String path);

    String getString(String path, String def);

    int getInt(String path);

    int getInt(String path, int def);

    boolean getBoolean(String path);

    boolean getBoolean(String path, boolean def);

    List<?> getList(String path);

    List<?> getList(String path, List<?> def);

    List<String> getStringList(String path);

    ConfigurationSection getConfigurationSection(String path);
}
