/*
 * Copies each title that the loaded page reports into the hosting WebActivity's title, so the
 * screen heading follows the current page.
 */
package com.valroren.dice.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebTitleChromeClient extends WebChromeClient {
    public final WebActivity activity;

    public WebTitleChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        activity.setTitle(title);
    }
}
