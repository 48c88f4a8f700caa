/*
 * A HashMap that empties itself by passing clear() to Task.schedule with 0 and the seconds times
 * 20; values under 1 are rejected.
 */
package ru.symenex.rmcs.utils;

import java.util.HashMap;

public class TempHashMap<K, V> extends HashMap<K, V> {

    public TempHashMap(long resetTimeInSeconds) {
        long ticks = resetTimeInSeconds * 20;
        if (resetTimeInSeconds < 1) throw new IllegalArgumentException("Reset time must not be less than 1s!");
        Task.schedule(() -> this.clear(), 0, ticks);
    }

}
