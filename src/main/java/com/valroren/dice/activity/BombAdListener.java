/*
 * Receives feed ad load results for the bomb screen and the close of the ad shown in its dialog. A
 * loaded ad is kept in the activity's selectionState and passed to the open dialog, and onClosed
 * clears that field again.
 */
package com.valroren.dice.activity;

import java.util.HashMap;

import ads.adapter.AdLoadResult;
import ads.loader.AdError;
import analytics.Analytics;
import common.AppUtils;
import app.ui.dialog.BombSelectedDialog;
import app.ui.dialog.DismissListener;
import feed.FeedAdListener;
import ads.loader.AdLoadListener;

/**
 * Reports each feed ad load to one analytics event keyed by the source's string form. The value is
 * "code-message" from the error on failure and "0-success" on load.
 */
public final class BombAdListener implements AdLoadListener, DismissListener {
    /**
     * Screen whose selectionState and dialog this listener reads and writes; all three callbacks
     * go through it.
     */
    public final BombActivity activity;

    public BombAdListener(BombActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailed(AdLoadResult adSource, AdError error) {
        String message = "onError: " + error;
        AppUtils.log("BombActivity", message);
        HashMap params = new HashMap();
        // String.valueOf turns a null source into the key "null" instead of throwing, so the event
        // is still sent.
        String key = String.valueOf(adSource);
        StringBuilder value = new StringBuilder();
        value.append(error.code);
        value.append("-");
        value.append(error.message);
        String valueText = value.toString();
        params.put(key, valueText);
        Analytics.logEvent("bomb_feed_ad_request179", params);
    }

    @Override
    public void onAdLoaded(FeedAdListener feedAd) {
        AppUtils.log("BombActivity", "onAdLoad");
        BombActivity bombActivity = activity;
        // The ad is stored before the dialog checks, so the activity keeps a reference even when
        // no dialog can show it; onClosed drops it.
        bombActivity.selectionState = feedAd;
        HashMap params = new HashMap();

        AdLoadResult adSource = feedAd.platform;
        String key = String.valueOf(adSource);
        params.put(key, "0-success");
        Analytics.logEvent("bomb_feed_ad_request179", params);
        // A destroyed activity or a missing dialog only skips the hand-off, because the success
        // event has already been sent above.
        if (!bombActivity.isDestroyed()) {
            BombSelectedDialog selectedDialog = bombActivity.dialog;
            if (selectedDialog != null) {
                ScreenCallback adCallback = new ScreenCallback(20, this);
                selectedDialog.setFeedAd(feedAd, adCallback);
            }
        }
    }

    @Override
    public void onClosed() {
        // Clears the stored ad once it is closed, so the activity no longer refers to it.
        activity.selectionState = null;
    }
}
