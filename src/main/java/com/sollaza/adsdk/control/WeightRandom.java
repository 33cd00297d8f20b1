package com.sollaza.adsdk.control;

import java.util.Random;

/**
 * Description: 按权重随机
 */
public class WeightRandom {
    private Random random = new Random();

    /**
     * "A", "B" or "C" at random, in proportion to the weights a, b and c.
     */
    public String getRandomForInters(int a, int b, int c) {
        // The weights must sum above 0, since nextInt throws on 0. With 3, 1 and 0, "A" comes
        // about three times in four and "C" never.
        int value = random.nextInt(a + b + c);
        if (value < a) {
            return "A";
        }
        return value < a + b ? "B" : "C";
    }
}
