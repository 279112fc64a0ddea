package insets;

import android.view.WindowInsets;

/** The window insets handed to an InsetsListener. */
public final class WindowInsetsWrapper {
    public final WindowInsetsImpl impl;

    public WindowInsetsWrapper(WindowInsets insets) {
        this.impl = new WindowInsetsImpl(insets);
    }

    public WindowInsets toWindowInsets() {
        return impl.insets;
    }
}
