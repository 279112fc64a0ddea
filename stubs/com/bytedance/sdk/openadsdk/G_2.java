// Stand-in for a class of the ad SDK's package: the splash placement getter the app calls, and Compose's Key(code) merged into it.
package com.bytedance.sdk.openadsdk;

public class G_2 {
    public G_2(int kind) {
    }

    /**
     * The splash ad placement (poi).
     */
    public static String D() {
        return "1";
    }

    public static long b(int keyCode) {
        return ((long) keyCode) << 32;
    }
}
