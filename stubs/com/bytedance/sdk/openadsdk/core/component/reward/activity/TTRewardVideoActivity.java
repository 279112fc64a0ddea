// Stand-in for the ad SDK's rewarded video activity: the members the app's code touches.
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

import android.app.Activity;
import android.os.Bundle;

import com.byazt.mp.ra;

import java.util.concurrent.atomic.AtomicBoolean;

public class TTRewardVideoActivity extends Activity {
    public static int D;
    public ra nh_2;
    public final AtomicBoolean B = new AtomicBoolean();

    public Bundle i(int rewardId, boolean verified, int code, String message, int amount, String name, boolean fromServer) {
        return new Bundle();
    }

    public void t(Bundle result) {
    }
}
