// Stand-in for the ad SDK's landing page activity: the members the app's code touches.
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Activity;
import android.content.Context;

import com.byazt.mp.ra;

import java.lang.ref.WeakReference;

public class TTNativePageActivity extends Activity {
    public static WeakReference<Object> N;
    public ra nh_2;
    public Context g;
}
