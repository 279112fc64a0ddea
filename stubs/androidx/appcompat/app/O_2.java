// Compile-only stand-in for ToolbarActionBar under its minified name: b is its window callback, r() its menu.
package androidx.appcompat.app;

import android.view.Menu;

import androidx.appcompat.view.WindowCallbackWrapper;

public class O_2 {
    public WindowCallbackWrapper b;

    public Menu r() {
        return null;
    }
}
