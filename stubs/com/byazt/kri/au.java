// Stand-in for an ad SDK logger: the member the app's code calls; records nothing.
package com.byazt.kri;

public final class au {
    public static void qu(String tag, Throwable error) {
    }
}
