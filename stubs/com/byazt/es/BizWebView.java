// Stand-in for the ad SDK's web view: a plain WebView.
package com.byazt.es;

import android.content.Context;
import android.webkit.WebView;

public class BizWebView extends WebView {
    public BizWebView(Context context) {
        super(context);
    }
}
