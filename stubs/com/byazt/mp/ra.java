// Stand-in for an ad SDK model class: the members the app's code calls.
package com.byazt.mp;

public class ra {
    public static boolean s(ra model) {
        return false;
    }

    public String np() {
        return null;
    }
}
