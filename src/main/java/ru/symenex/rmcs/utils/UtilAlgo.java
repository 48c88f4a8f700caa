package ru.symenex.rmcs.utils;

import java.util.Random;

public class UtilAlgo {

    private static final Random random = new Random();

    /**
     * A random int from 0 to n - 1.
     */
    public static int r(int n) {
        // n must be positive, or nextInt throws IllegalArgumentException.
        return random.nextInt(n);
    }

}
