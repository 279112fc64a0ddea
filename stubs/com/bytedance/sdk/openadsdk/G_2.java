// Stand-in for a class of the ad SDK's package: the splash placement getter the app calls.
package com.bytedance.sdk.openadsdk;

public class G_2 {
    /**
     * The splash ad placement (poi).
     */
    public static String D() {
        return "1";
    }
}
