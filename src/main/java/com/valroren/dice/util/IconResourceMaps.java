/*
 * Builds two nested integer lookup tables once, at class load, each keyed 1 to 6 at the outer
 * level. Each outer key maps to an inner map from integer keys to integer constants. Static
 * initializers run in textual order, so diceIconsByType is complete before diceIconsByStyle is
 * built, and nothing in this class changes either table afterwards.
 */
package com.valroren.dice.util;

import androidx.compose.foundation.s0_2;

import java.util.HashMap;

public abstract class IconResourceMaps {
    /**
     * A get with an outer key outside 1..6, or an inner key that was never put, returns null;
     * unboxing that result into an int throws NullPointerException.
     */
    public static final HashMap<Integer, HashMap<Integer, Integer>> diceIconsByType;
    static {
        HashMap hashMap0 = new HashMap<>();
        // hashMap0 gets keys 2 to 5 by direct put; the other inner maps are filled partly or
        // wholly through s0_2.s, whose arguments include the map being filled.
        hashMap0.put(2, Integer.valueOf(2131230889));
        hashMap0.put(3, Integer.valueOf(2131230890));
        hashMap0.put(4, Integer.valueOf(2131230891));
        hashMap0.put(5, Integer.valueOf(2131230892));
        HashMap hashMap1 = new HashMap<>();
        s0_2.s(2131230893, hashMap1, 1, 2131230894, 3);
        hashMap1.put(4, Integer.valueOf(2131230895));
        hashMap1.put(6, Integer.valueOf(2131230896));
        HashMap hashMap2 = new HashMap<>();
        hashMap2.put(1, Integer.valueOf(2131230903));
        hashMap2.put(2, Integer.valueOf(2131230904));
        s0_2.s(2131230905, hashMap2, 5, 2131230906, 6);
        HashMap hashMap3 = new HashMap<>();
        s0_2.s(2131230907, hashMap3, 1, 2131230908, 2);
        s0_2.s(2131230909, hashMap3, 5, 2131230910, 6);
        HashMap hashMap4 = new HashMap<>();
        s0_2.s(2131230911, hashMap4, 1, 2131230912, 3);
        s0_2.s(2131230913, hashMap4, 4, 2131230914, 6);
        HashMap hashMap5 = new HashMap<>();
        s0_2.s(2131230915, hashMap5, 2, 2131230916, 3);
        s0_2.s(2131230917, hashMap5, 4, 2131230918, 5);
        // The outer map is created and filled only after all six inner maps are built.
        diceIconsByType = new HashMap<>();
        diceIconsByType.put(1, hashMap0);
        diceIconsByType.put(2, hashMap1);
        diceIconsByType.put(3, hashMap2);
        diceIconsByType.put(4, hashMap3);
        diceIconsByType.put(5, hashMap4);
        diceIconsByType.put(6, hashMap5);
    }

    /**
     * Built the same way as diceIconsByType, except that every inner map here is filled only
     * through s0_2.s calls.
     */
    public static final HashMap<Integer, HashMap<Integer, Integer>> diceIconsByStyle;
    static {
        HashMap hashMap0 = new HashMap<>();
        s0_2.s(2131230919, hashMap0, 2, 2131230920, 3);
        s0_2.s(2131230921, hashMap0, 4, 2131230922, 5);
        HashMap hashMap1 = new HashMap<>();
        s0_2.s(2131230923, hashMap1, 1, 2131230924, 3);
        s0_2.s(2131230925, hashMap1, 4, 2131230926, 6);
        HashMap hashMap2 = new HashMap<>();
        s0_2.s(2131230927, hashMap2, 1, 2131230928, 2);
        s0_2.s(2131230929, hashMap2, 5, 2131230930, 6);
        HashMap hashMap3 = new HashMap<>();
        s0_2.s(2131230931, hashMap3, 1, 2131230932, 2);
        s0_2.s(2131230933, hashMap3, 5, 2131230934, 6);
        HashMap hashMap4 = new HashMap<>();
        s0_2.s(2131230935, hashMap4, 1, 2131230936, 3);
        s0_2.s(2131230937, hashMap4, 4, 2131230938, 6);
        HashMap hashMap5 = new HashMap<>();
        s0_2.s(2131230939, hashMap5, 2, 2131230940, 3);
        s0_2.s(2131230941, hashMap5, 4, 2131230942, 5);
        diceIconsByStyle = new HashMap<>();
        diceIconsByStyle.put(1, hashMap0);
        diceIconsByStyle.put(2, hashMap1);
        diceIconsByStyle.put(3, hashMap2);
        diceIconsByStyle.put(4, hashMap3);
        diceIconsByStyle.put(5, hashMap4);
        diceIconsByStyle.put(6, hashMap5);
    }
}
