/*
 * Decides at random whether to keep an event, given a rate in parts per thousand. A rate of 1000
 * or more always keeps it and 0 or less never does; 250 keeps about a quarter.
 */
package com.didi.flp.v2.omega;

import java.util.Random;

/**
 * 定位sdk内部用的简单采样器
 */

public class Sampler {

    private static final Random random = new Random();

    public static boolean shouldSample(int samplePerThousand) {
        if (samplePerThousand >= 1000) {
            return true;
        }
        if (samplePerThousand <= 0) {
            return false;
        }
        int i = random.nextInt(1000);
        return i < samplePerThousand;
    }
}
