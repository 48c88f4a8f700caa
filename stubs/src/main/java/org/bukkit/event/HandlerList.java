// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.plugin.Plugin;

/** The handlers of one event class, kept in priority order (registration order within a priority). */
public class HandlerList {
    private static final List<HandlerList> ALL = new CopyOnWriteArrayList<>();
    private final List<Registered> handlers = new CopyOnWriteArrayList<>();

    public HandlerList() {
        ALL.add(this);
    }

    private static final class Registered {
        final Listener listener;
        final Plugin plugin;
        final Method method;
        final EventPriority priority;
        final boolean ignoreCancelled;

        Registered(Listener listener, Plugin plugin, Method method, EventPriority priority, boolean ignoreCancelled) {
            this.listener = listener;
            this.plugin = plugin;
            this.method = method;
            this.priority = priority;
            this.ignoreCancelled = ignoreCancelled;
        }
    }

    public void register(Listener listener, Plugin plugin, Method method, EventPriority priority, boolean ignoreCancelled) {
        Registered r = new Registered(listener, plugin, method, priority, ignoreCancelled);
        synchronized (handlers) {
            int i = 0;
            while (i < handlers.size() && handlers.get(i).priority.ordinal() <= priority.ordinal()) i++;
            handlers.add(i, r);
        }
    }

    /** Runs the handlers in order; a handler that throws is reported and the others still run. */
    public void call(Event event) {
        for (Registered r : handlers) {
            if (r.ignoreCancelled && event instanceof Cancellable && ((Cancellable) event).isCancelled()) continue;
            if (!r.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                r.method.invoke(r.listener, event);
            } catch (InvocationTargetException e) {
                // Prints to standard output, whereas Bukkit logs this through the server logger at
                // SEVERE.
                System.out.println("[ERROR] Could not pass event " + event.getClass().getSimpleName() + " to "
                        + (r.plugin == null ? "?" : r.plugin.getName()));
                e.getCause().printStackTrace(System.out);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void unregisterAll(Listener listener) {
        for (HandlerList h : ALL) h.handlers.removeIf(r -> r.listener == listener);
    }

    public static void unregisterAll(Plugin plugin) {
        for (HandlerList h : ALL) h.handlers.removeIf(r -> r.plugin == plugin);
    }
}
