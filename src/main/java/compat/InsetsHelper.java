package compat;

import android.view.View;

import insets.InsetsListener;
import insets.WindowInsetsWrapper;

/** Window-insets access for a view: the listener bridge, and the view a bar controller acts on. */
public final class InsetsHelper {
    public final View view;

    public InsetsHelper(View view) {
        this.view = view;
    }

    public static void setOnApplyWindowInsetsListener(View view, InsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) ->
                listener.onApplyInsets(v, new WindowInsetsWrapper(insets)).toWindowInsets());
    }
}
