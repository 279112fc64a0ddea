// Stand-in for the ad SDK's landing page activity: the members the app's code touches.
package com.byazt.bn;

import android.app.Activity;

import com.byazt.es.BizWebView;

public class BaseLandingPageActivity extends Activity {
    public BizWebView np;
    public String or_2;
}
