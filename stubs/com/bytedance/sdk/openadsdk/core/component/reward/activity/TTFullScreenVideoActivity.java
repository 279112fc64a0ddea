// Stand-in for the ad SDK's full-screen video activity: the members the app's code touches.
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

import android.app.Activity;

import com.byazt.mp.ra;

import java.util.concurrent.atomic.AtomicBoolean;

public class TTFullScreenVideoActivity extends Activity {
    public static int i;
    public final AtomicBoolean wk_2 = new AtomicBoolean();
    public ra nh_2;
    public String ra_2;
}
