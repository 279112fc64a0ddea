// Stand-in for the ad SDK's express (feed) ad: the members the app's code calls; there is never an ad view.
package com.adsdk.feed;

import android.app.Activity;
import android.view.View;

public interface NativeExpressAd {
    View getExpressAdView();

    void setDislikeCallback(Activity activity, Object callback);
}
