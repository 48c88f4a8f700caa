// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Sync tasks run on server ticks (the thread that calls tick()): a delay of d ticks runs on the d-th tick from now
 * (0 counts as 1), a timer then every period ticks.
 */
public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private int nextId = 1;
    private long currentTick;

    private final class Task implements BukkitTask {
        final int id;
        final Plugin owner;
        final Runnable runnable;
        final long period;
        long nextRun;
        volatile boolean cancelled;

        Task(int id, Plugin owner, Runnable runnable, long nextRun, long period) {
            this.id = id;
            this.owner = owner;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }

        @Override
        public int getTaskId() {
            return id;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void cancel() {
            cancelTask(id);
        }
    }

    private synchronized Task schedule(Plugin plugin, Runnable task, long delay, long period) {
        if (plugin == null || task == null) throw new IllegalArgumentException("Plugin and task cannot be null");
        // This stub throws IllegalStateException here; Bukkit throws IllegalPluginAccessException.
        if (!plugin.isEnabled()) throw new IllegalStateException("Plugin attempted to register task while disabled");
        Task t = new Task(nextId++, plugin, task, currentTick + Math.max(1, delay), period);
        tasks.add(t);
        return t;
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, 0, -1);
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, -1);
    }

    /** A period of 0 counts as 1; a negative one runs once. */
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, period == 0 ? 1 : period);
    }

    public synchronized void cancelTask(int taskId) {
        for (Task t : tasks) if (t.id == taskId) t.cancelled = true;
        tasks.removeIf(t -> t.cancelled);
    }

    public synchronized void cancelTasks(Plugin plugin) {
        for (Task t : tasks) if (t.owner == plugin) t.cancelled = true;
        tasks.removeIf(t -> t.cancelled);
    }

    public synchronized void cancelAllTasks() {
        for (Task t : tasks) t.cancelled = true;
        tasks.clear();
    }

    /** One server tick: the due tasks in order of due tick, then of scheduling. */
    public void tick() {
        List<Task> due = new ArrayList<>();
        long now;
        synchronized (this) {
            now = ++currentTick;
            for (Task t : tasks) if (t.nextRun <= now) due.add(t);
            due.sort((a, b) -> a.nextRun != b.nextRun ? Long.compare(a.nextRun, b.nextRun) : Integer.compare(a.id, b.id));
        }
        for (Task t : due) {
            if (t.cancelled) continue;
            run(t);
            synchronized (this) {
                if (t.period > 0 && !t.cancelled) t.nextRun = now + t.period;
                else tasks.remove(t);
            }
        }
    }

    private static void run(Task t) {
        try {
            t.runnable.run();
        } catch (Throwable e) {
            System.out.println("[WARNING] Task #" + t.id + " for " + t.owner + " generated an exception");
            e.printStackTrace(System.out);
        }
    }
}
