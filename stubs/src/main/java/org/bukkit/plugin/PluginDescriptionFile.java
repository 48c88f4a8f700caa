// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/** What a plugin.yml says: name, main, version, depend. */
public final class PluginDescriptionFile {
    private final String name;
    private final String main;
    private final String version;
    private final List<String> depend;

    public PluginDescriptionFile(InputStream stream) {
        Object data = new Yaml(new SafeConstructor()).load(stream);
        if (!(data instanceof Map)) throw new IllegalArgumentException("plugin.yml is not a map");
        Map<?, ?> m = (Map<?, ?>) data;
        name = str(m.get("name"));
        main = str(m.get("main"));
        // Only name and main are required here; Bukkit also refuses a plugin.yml without a
        // version.
        if (name == null || main == null) throw new IllegalArgumentException("plugin.yml needs name and main");
        version = str(m.get("version"));
        depend = list(m.get("depend"));
    }

    private static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    private static List<String> list(Object o) {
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

    public List<String> getDepend() {
        return depend;
    }

    public String getFullName() {
        return name + (version == null ? "" : " v" + version);
    }
}
