package ru.symenex.rmcs.utils;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitTask;

import ru.symenex.rmcs.MainClass;

/**
 * Runs tasks on the server thread for RMCS; delays and periods are in ticks (20 per second).
 */
public class Task {

    /**
     * Runs on the next server tick.
     */
    public static BukkitTask schedule(Runnable task) {
        return Bukkit.getScheduler().runTask(MainClass.getInstance(), task);
    }

    public static BukkitTask schedule(Runnable task, long delay) {
        return Bukkit.getScheduler().runTaskLater(MainClass.getInstance(), task, delay);
    }

    /**
     * Runs first after delay ticks, then every period ticks until the returned task is cancelled.
     */
    public static BukkitTask schedule(Runnable task, long delay, long period) {
        return Bukkit.getScheduler().runTaskTimer(MainClass.getInstance(), task, delay, period);
    }

}
