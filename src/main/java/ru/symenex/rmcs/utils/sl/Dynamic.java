/*
 * A per-player value: process computes a V from an RPlayer, and getConstant returns one that
 * ignores the player.
 */
package ru.symenex.rmcs.utils.sl;

import ru.symenex.rmcs.player.RPlayer;

public interface Dynamic<V> {

    V process(RPlayer srcPlayer);

    static <V> Dynamic<V> getConstant(V constant) {
        return rp -> constant;
    }

}
