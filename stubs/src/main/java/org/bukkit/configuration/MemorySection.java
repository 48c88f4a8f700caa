// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemorySection implements ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<>();
    private final Configuration root;
    private final String path;

    /** The root section of a Configuration. */
    protected MemorySection() {
        this.root = (Configuration) this;
        this.path = "";
    }

    protected MemorySection(MemorySection parent, String name) {
        this.root = parent.root;
        this.path = parent.path.isEmpty() ? name : parent.path + "." + name;
    }

    @Override
    public Set<String> getKeys(boolean deep) {
        return new LinkedHashSet<>(getValues(deep).keySet());
    }

    @Override
    public Map<String, Object> getValues(boolean deep) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            out.put(e.getKey(), e.getValue());
            if (deep && e.getValue() instanceof MemorySection) {
                for (Map.Entry<String, Object> s : ((MemorySection) e.getValue()).getValues(true).entrySet()) {
                    out.put(e.getKey() + "." + s.getKey(), s.getValue());
                }
            }
        }
        return out;
    }

    @Override
    public boolean contains(String path) {
        return get(path) != null;
    }

    @Override
    public boolean isSet(String path) {
        return get(path, null) != null;
    }

    protected Object getDefault(String p) {
        Configuration defaults = root.getDefaults();
        return defaults == null ? null : defaults.get(path.isEmpty() ? p : path + "." + p);
    }

    @Override
    public Object get(String path) {
        return get(path, getDefault(path));
    }

    @Override
    public Object get(String path, Object def) {
        if (path.isEmpty()) return this;
        int dot = path.indexOf('.');
        if (dot < 0) {
            Object v = map.get(path);
            return v == null ? def : v;
        }
        Object s = map.get(path.substring(0, dot));
        return s instanceof MemorySection ? ((MemorySection) s).get(path.substring(dot + 1), def) : def;
    }

    /** A null value removes the path; a Map becomes a section. */
    @Override
    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            if (value == null) map.remove(path);
            else if (value instanceof Map) fill(createSection(path), (Map<?, ?>) value);
            else map.put(path, value);
            return;
        }
        String key = path.substring(0, dot);
        Object s = map.get(key);
        if (!(s instanceof MemorySection)) {
            if (value == null) return;
            s = createSection(key);
        }
        ((MemorySection) s).set(path.substring(dot + 1), value);
    }

    static void fill(ConfigurationSection section, Map<?, ?> values) {
        for (Map.Entry<?, ?> e : values.entrySet()) section.set(String.valueOf(e.getKey()), e.getValue());
    }

    @Override
    public ConfigurationSection createSection(String path) {
        int dot = path.indexOf('.');
        if (dot >= 0) {
            String key = path.substring(0, dot);
            Object s = map.get(key);
            MemorySection sec = s instanceof MemorySection ? (MemorySection) s : (MemorySection) createSection(key);
            return sec.createSection(path.substring(dot + 1));
        }
        MemorySection sec = new MemorySection(this, path);
        map.put(path, sec);
        return sec;
    }

    @Override
    public String getString(String path) {
        Object def = getDefault(path);
        return getString(path, def == null || def instanceof ConfigurationSection ? null : def.toString());
    }

    @Override
    public String getString(String path, String def) {
        Object v = get(path, def);
        return v == null || v instanceof ConfigurationSection ? def : v.toString();
    }

    @Override
    public int getInt(String path) {
        Object def = getDefault(path);
        return getInt(path, def instanceof Number ? ((Number) def).intValue() : 0);
    }

    @Override
    public int getInt(String path, int def) {
        Object v = get(path, def);
        return v instanceof Number ? ((Number) v).intValue() : def;
    }

    @Override
    public boolean getBoolean(String path) {
        Object def = getDefault(path);
        return getBoolean(path, def instanceof Boolean && (Boolean) def);
    }

    @Override
    public boolean getBoolean(String path, boolean def) {
        Object v = get(path, def);
        return v instanceof Boolean ? (Boolean) v : def;
    }

    @Override
    public List<?> getList(String path) {
        Object def = getDefault(path);
        return getList(path, def instanceof List ? (List<?>) def : null);
    }

    @Override
    public List<?> getList(String path, List<?> def) {
        Object v = get(path, def);
        return v instanceof List ? (List<?>) v : def;
    }

    /** The list's strings and scalars as text; an empty list when there is none. */
    @Override
    public List<String> getStringList(String path) {
        List<String> out = new ArrayList<>();
        List<?> list = getList(path);
        if (list == null) return out;
        for (Object o : list) {
            if (o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Character) {
                out.add(String.valueOf(o));
            }
        }
        return out;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object v = get(path, null);
        if (v != null) return v instanceof ConfigurationSection ? (ConfigurationSection) v : null;
        Object def = getDefault(path);
        return def instanceof ConfigurationSection ? (ConfigurationSection) def : null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[path='" + path + "']";
    }
}
