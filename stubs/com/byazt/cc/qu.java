// Stand-in for the ad SDK's event reporter: hands out a reporter that records nothing.
package com.byazt.cc;

public final class qu {
    public static s_2 bm() {
        return (model, value) -> {
        };
    }
}
