// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/** What a plugin.yml says: name, main, version, depend, commands. */
public final class PluginDescriptionFile {
    private final String name;
    private final String main;
    private final String version;
    private final List<String> depend;
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();

    public PluginDescriptionFile(InputStream stream) {
        Object data = new Yaml(new SafeConstructor()).load(stream);
        if (!(data instanceof Map)) throw new IllegalArgumentException("plugin.yml is not a map");
        Map<?, ?> m = (Map<?, ?>) data;
        name = str(m.get("name"));
        main = str(m.get("main"));
        if (name == null || main == null) throw new IllegalArgumentException("plugin.yml needs name and main");
        version = str(m.get("version"));
        depend = list(m.get("depend"));
        Object c = m.get("commands");
        if (c instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) c).entrySet()) {
                Map<String, Object> props = new LinkedHashMap<>();
                if (e.getValue() instanceof Map) {
                    for (Map.Entry<?, ?> p : ((Map<?, ?>) e.getValue()).entrySet()) props.put(String.valueOf(p.getKey()), p.getValue());
                }
                commands.put(String.valueOf(e.getKey()), props);
            }
        }
    }

    private static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    static List<String> list(Object o) {
        List<String> out = new ArrayList<>();
        if (o instanceof List) for (Object x : (List<?>) o) out.add(String.valueOf(x));
        else if (o != null) out.add(String.valueOf(o));
        return Collections.unmodifiableList(out);
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public String getVersion() {
        return version;
    }

    public List<String> getDepend() {
        return depend;
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }

    public String getFullName() {
        return name + (version == null ? "" : " v" + version);
    }
}
