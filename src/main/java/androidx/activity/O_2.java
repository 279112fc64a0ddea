package androidx.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.valroren.dice.activity.WebActivity;

/**
 * Back handlers, picked by kind: 6 the web page (goes back in its history first); other kinds leave.
 */
public final class O_2 extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public O_2(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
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
