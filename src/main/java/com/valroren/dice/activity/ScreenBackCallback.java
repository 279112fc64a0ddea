package com.valroren.dice.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handlers, picked by kind: 2 the main screen (a second press within 2 s leaves), 3 the editor
 * (asks before leaving), 6 the web page (goes back in its history first); 4 the rewarded video screen
 * (leaves without a result) and 5 the wheel list just close the screen.
 */
public final class ScreenBackCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public ScreenBackCallback(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 2: {
                MainActivity main = (MainActivity) activity;
                long now = System.currentTimeMillis();
                if (now - main.lastBackTime > 2000) {
                    main.lastBackTime = now;
                    Toast.makeText(main, "再按一次退出", Toast.LENGTH_SHORT).show();
                } else {
                    main.finish();
                }
                return;
            }
            case 3:
                MakeTurntableActivity.confirmExit((MakeTurntableActivity) activity);
                return;
            case 6: {
                WebView webView = ((WebActivity) activity).webView;
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
                return;
            }
            default:
                activity.finish();
        }
    }
}
