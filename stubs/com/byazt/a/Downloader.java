// Stand-in for the ad SDK's download manager: the members the app's code calls; downloads nothing.
package com.byazt.a;

import android.content.Context;

public final class Downloader {
    private static final Downloader INSTANCE = new Downloader();

    public static Downloader getInstance(Context context) {
        return INSTANCE;
    }

    public void resume(int id) {
    }
}
