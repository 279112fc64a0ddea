// Stand-in for an ad SDK helper: the members the app's code calls.
package com.byazt.gc;

import com.byazt.mp.ra;

public final class e_2 {
    public static String np(ra model) {
        return null;
    }

    public static boolean j(ra model) {
        return false;
    }
}
