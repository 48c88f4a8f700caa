package ru.symenex.rmcs.api.scoreboard;

/**
 * The colours of an animated sidebar title; RMCS maps them by ordinal, so the order follows its
 * own MainScoreboard.AnimationGamma.
 */
public enum AnimationGamma {
    /**
     * Reordering or inserting constants changes which colour each one maps to.
     */
    GOLD, AQUA, PURPLE, RED
}
