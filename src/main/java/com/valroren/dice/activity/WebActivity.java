/*
 * Displays one address in a WebView. createIntent stores it under the "url" extra, and onCreate
 * reads it back, configures the settings and loads it. The home button and a back callback handle
 * leaving. onDestroy blanks the page, detaches the view and destroys it.
 */
package com.valroren.dice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;

import base.BaseActivity;
import com.valroren.dice.R;

public class WebActivity extends BaseActivity {
    public String url;
    public WebView webView;

    /**
     * The about screen builds its launch intents here, which keeps the extra key in one place.
     */
    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        url = getIntent().getStringExtra("url");
        // Null and empty both fall back, so loadUrl always receives a non-empty address.
        if (TextUtils.isEmpty(url)) {
            url = "about:blank";
        }

        webView = findViewById(R.id.web_view);
        WebView webView = this.webView;
        Context context = webView.getContext();
        Context appContext = context.getApplicationContext();

        WebSettings settings = webView.getSettings();

        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        // getDir creates the directory when it is missing and returns it; mode 0 is
        // Context.MODE_PRIVATE.
        String databasePath = appContext.getDir("databases", 0).getPath();
        settings.setDatabasePath(databasePath);
        String geolocationPath = appContext.getDir("geolocation", 0).getPath();
        settings.setGeolocationDatabasePath(geolocationPath);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setCacheMode(-1);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setWebChromeClient(new WebTitleChromeClient(this));
        webView.setWebViewClient(new PassThroughWebViewClient());
        webView.loadUrl(this.url);


        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        ScreenBackCallback backCallback = new ScreenBackCallback(this, 6);
        onBackPressedDispatcher.addCallback(backCallback);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WebView webView = this.webView;
        // An empty page is loaded first so the current content is replaced before the view is torn
        // down.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        // The view is removed from its parent before destroy(), so no layout keeps a reference to
        // it.
        if (webView.getParent() != null) {
            Object parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(webView);
            }
        }
        webView.getSettings().setJavaScriptEnabled(false);
        webView.stopLoading();
        webView.removeAllViews();
        // After destroy() the WebView must not be used again.
        webView.destroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the action-bar home item finishes the screen; other items go to the default
        // handling.
        if (itemId != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

}
