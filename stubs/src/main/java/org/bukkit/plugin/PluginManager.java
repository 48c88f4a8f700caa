// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Loads plugins (jars in the plugins folder, or every plugin.yml on a class path) in depend order, enables and
 * disables them, and passes events to their listeners.
 */
public class PluginManager {
    private final Server server;
    private final File pluginsFolder;
    private final JavaPluginLoader loader = new JavaPluginLoader();
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private JarLoader jarLoader;

    public PluginManager(Server server, File pluginsFolder) {
        this.server = server;
        this.pluginsFolder = pluginsFolder;
    }

    private static final class JarLoader extends URLClassLoader {
        JarLoader(ClassLoader parent) {
            super(new URL[0], parent);
        }

        void add(URL url) {
            addURL(url);
        }
    }

    private static final class Source {
        final PluginDescriptionFile description;
        final URL base;
        final ClassLoader classLoader;

        Source(PluginDescriptionFile description, URL base, ClassLoader classLoader) {
            this.description = description;
            this.base = base;
            this.classLoader = classLoader;
        }
    }

    /** Loads every jar with a plugin.yml in the folder; all of them share one class loader. */
    public List<Plugin> loadPlugins(File directory) {
        List<Source> sources = new ArrayList<>();
        File[] jars = directory.listFiles((d, n) -> n.endsWith(".jar"));
        if (jars == null) return new ArrayList<>();
        java.util.Arrays.sort(jars);
        if (jarLoader == null) jarLoader = new JarLoader(PluginManager.class.getClassLoader());
        for (File jar : jars) {
            try (JarFile jf = new JarFile(jar)) {
                ZipEntry e = jf.getEntry("plugin.yml");
                if (e == null) {
                    System.out.println("[SEVERE] Could not load '" + jar + "': no plugin.yml");
                    continue;
                }
                PluginDescriptionFile d;
                try (InputStream in = jf.getInputStream(e)) {
                    d = new PluginDescriptionFile(in);
                }
                jarLoader.add(jar.toURI().toURL());
                sources.add(new Source(d, new URL("jar:" + jar.toURI().toURL() + "!/"), jarLoader));
            } catch (Exception ex) {
                System.out.println("[SEVERE] Could not load '" + jar + "': " + ex);
            }
        }
        return load(sources);
    }

    /** Loads a plugin for every plugin.yml the class loader can see; their classes come from that loader. */
    public List<Plugin> loadPluginsFromClasspath(ClassLoader cl) {
        List<Source> sources = new ArrayList<>();
        try {
            Enumeration<URL> urls = cl.getResources("plugin.yml");
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                try (InputStream in = url.openStream()) {
                    String s = url.toString();
                    sources.add(new Source(new PluginDescriptionFile(in), new URL(s.substring(0, s.length() - "plugin.yml".length())), cl));
                } catch (Exception ex) {
                    System.out.println("[SEVERE] Could not load '" + url + "': " + ex);
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return load(sources);
    }

    /** Makes the plugins, each after those it depends on, then calls onLoad on each. */
    private List<Plugin> load(List<Source> sources) {
        Map<String, Source> pending = new LinkedHashMap<>();
        for (Source s : sources) {
            String key = s.description.getName().toLowerCase(Locale.ROOT);
            if (plugins.containsKey(key) || pending.containsKey(key)) {
                System.out.println("[SEVERE] Ambiguous plugin name '" + s.description.getName() + "': kept the first");
            } else {
                pending.put(key, s);
            }
        }
        List<Plugin> loaded = new ArrayList<>();
        while (!pending.isEmpty()) {
            Source next = null;
            for (Source s : pending.values()) {
                if (ready(s)) {
                    next = s;
                    break;
                }
            }
            if (next == null) {
                for (Source s : pending.values()) {
                    System.out.println("[SEVERE] Could not load '" + s.description.getName() + "': unknown or circular dependency " + s.description.getDepend());
                }
                break;
            }
            pending.remove(next.description.getName().toLowerCase(Locale.ROOT));
            try {
                File dataFolder = new File(pluginsFolder, next.description.getName());
                Plugin p = loader.loadPlugin(server, next.description, next.base, next.classLoader, dataFolder);
                plugins.put(next.description.getName().toLowerCase(Locale.ROOT), p);
                loaded.add(p);
            } catch (Throwable t) {
                System.out.println("[SEVERE] Could not load '" + next.description.getName() + "'");
                t.printStackTrace(System.out);
            }
        }
        for (Plugin p : loaded) {
            try {
                p.getLogger().info("Loading " + p.getDescription().getFullName());
                p.onLoad();
            } catch (Throwable t) {
                System.out.println("[SEVERE] Error initializing " + p.getName());
                t.printStackTrace(System.out);
            }
        }
        return loaded;
    }

    private boolean ready(Source s) {
        for (String d : s.description.getDepend()) if (!plugins.containsKey(d.toLowerCase(Locale.ROOT))) return false;
        return true;
    }

    public Plugin getPlugin(String name) {
        // Any case matches here, unlike Bukkit, where the lookup by name is case-sensitive.
        return plugins.get(name.toLowerCase(Locale.ROOT));
    }

    public Plugin[] getPlugins() {
        return plugins.values().toArray(new Plugin[0]);
    }

    /** Runs onEnable; a plugin whose onEnable throws is disabled. */
    public void enablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) return;
        plugin.getLogger().info("Enabling " + plugin.getDescription().getFullName());
        try {
            loader.enablePlugin(plugin);
        } catch (Throwable t) {
            System.out.println("[SEVERE] Error occurred while enabling " + plugin.getDescription().getFullName());
            t.printStackTrace(System.out);
            // Bukkit only logs the error and leaves the plugin enabled; here onDisable runs and
            // its listeners and tasks are dropped.
            disablePlugin(plugin);
        }
    }

    /** onDisable, then the plugin's listeners and tasks are dropped. */
    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            plugin.getLogger().info("Disabling " + plugin.getDescription().getFullName());
            try {
                loader.disablePlugin(plugin);
            } catch (Throwable t) {
                System.out.println("[SEVERE] Error occurred while disabling " + plugin.getDescription().getFullName());
                t.printStackTrace(System.out);
            }
        }
        HandlerList.unregisterAll(plugin);
        Bukkit.getScheduler().cancelTasks(plugin);
    }

    public void disablePlugins() {
        List<Plugin> list = new ArrayList<>(plugins.values());
        Collections.reverse(list);
        for (Plugin p : list) disablePlugin(p);
    }

    /** Every @EventHandler method: the listener class's public methods (inherited too) and its own declared ones. */
    public void registerEvents(Listener listener, Plugin plugin) {
        // A disabled plugin may register listeners here, unlike Bukkit, which throws
        // IllegalPluginAccessException.
        Set<Method> methods = new LinkedHashSet<>();
        Collections.addAll(methods, listener.getClass().getMethods());
        Collections.addAll(methods, listener.getClass().getDeclaredMethods());
        for (Method m : methods) {
            EventHandler eh = m.getAnnotation(EventHandler.class);
            if (eh == null || m.isBridge() || m.isSynthetic()) continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                System.out.println("[SEVERE] " + plugin.getName() + " tried to register an invalid EventHandler " + m);
                continue;
            }
            m.setAccessible(true);
            handlerListOf(params[0].asSubclass(Event.class)).register(listener, plugin, m, eh.priority(), eh.ignoreCancelled());
        }
    }

    /** The event class's (or the nearest superclass's) static getHandlerList(). */
    private static HandlerList handlerListOf(Class<? extends Event> type) {
        for (Class<?> c = type; c != null && c != Event.class; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod("getHandlerList");
                m.setAccessible(true);
                return (HandlerList) m.invoke(null);
            } catch (NoSuchMethodException ignored) {
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // Bukkit throws IllegalPluginAccessException in this case.
        throw new IllegalArgumentException("Unable to find handler list for event " + type.getName() + ". Static getHandlerList method required!");
    }

    public void callEvent(Event event) {
        // This stub has no thread check; Bukkit throws when a synchronous event is called off the
        // main thread.
        event.getHandlers().call(event);
    }
}
