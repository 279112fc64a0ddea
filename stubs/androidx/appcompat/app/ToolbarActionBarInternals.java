// Compile-only stand-in for the package-private ToolbarActionBar that its inlined menu invalidator reads (TaskRunnable
// kind 6, which the app never builds): windowCallback is its window callback, r() its menu.
package androidx.appcompat.app;

import android.view.Menu;

import androidx.appcompat.view.WindowCallbackWrapper;

public class ToolbarActionBarInternals {
    public WindowCallbackWrapper windowCallback;

    public Menu r() {
        return null;
    }
}
