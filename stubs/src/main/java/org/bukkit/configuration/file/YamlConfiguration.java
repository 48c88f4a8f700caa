// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.representer.Representer;

/** A configuration read from and written to YAML (SnakeYAML). */
public class YamlConfiguration extends FileConfiguration {

    private static Yaml yaml() {
        DumperOptions o = new DumperOptions();
        o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        o.setIndent(2);
        o.setAllowUnicode(true);
        o.setWidth(4096);
        return new Yaml(new SafeConstructor(), new Representer(), o);
    }

    @Override
    public String saveToString() {
        Map<String, Object> data = toMaps(this);
        return data.isEmpty() ? "" : yaml().dump(data);
    }

    private static Map<String, Object> toMaps(ConfigurationSection section) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : section.getValues(false).entrySet()) {
            out.put(e.getKey(), plain(e.getValue()));
        }
        return out;
    }

    private static Object plain(Object v) {
        if (v instanceof ConfigurationSection) return toMaps((ConfigurationSection) v);
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<?>) v) l.add(plain(o));
            return l;
        }
        return v;
    }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        Object data;
        try {
            data = yaml().load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException("Invalid YAML: " + e.getMessage(), e);
        }
        map.clear();
        if (data == null) return;
        if (!(data instanceof Map)) throw new InvalidConfigurationException("Top level is not a Map.", null);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) set(String.valueOf(e.getKey()), e.getValue());
    }

    /** A missing file gives an empty configuration; an unreadable one is reported and gives what was read. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration c = new YamlConfiguration();
        try {
            c.load(file);
        } catch (FileNotFoundException ignored) {
        } catch (Exception e) {
            System.out.println("[SEVERE] Cannot load " + file);
            e.printStackTrace(System.out);
        }
        return c;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration c = new YamlConfiguration();
        try {
            c.load(reader);
        } catch (Exception e) {
            System.out.println("[SEVERE] Cannot load configuration from stream");
            e.printStackTrace(System.out);
        }
        return c;
    }
}
