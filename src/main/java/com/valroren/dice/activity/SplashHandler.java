package com.valroren.dice.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The splash screens' main-thread handler: kind 1 jumps from SplashActivity to the main screen on message
 * 1; kind 2 closes WakeSplashActivity.
 */
public final class SplashHandler extends Handler {
    public final Activity owner;
    public final int kind;

    public SplashHandler(Activity owner, int kind) {
        super(Looper.getMainLooper());
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (kind) {
            case 1:
                if (msg.what == 1) {
                    ((SplashActivity) owner).jumpToMain();
                }
                return;
            case 2:
                ((WakeSplashActivity) owner).finishSplash();
                return;
        }
    }
}
