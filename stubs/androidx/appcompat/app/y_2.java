// Compile-only stand-in for AppCompatDelegateImpl's window callback wrapper: a is the wrapped callback.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.View;
import android.view.Window;

public class y_2 {
    public Window.Callback a;

    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return a.onCreatePanelMenu(featureId, menu);
    }

    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return a.onPreparePanel(featureId, view, menu);
    }
}
