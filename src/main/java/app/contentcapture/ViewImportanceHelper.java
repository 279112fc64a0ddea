/*
 * Static forwarder that sets a view's content-capture importance mode.
 */
package app.contentcapture;

import android.view.View;

public abstract class ViewImportanceHelper {
    public static void setImportantForContentCapture(View view, int mode) {
        view.setImportantForContentCapture(mode);
    }
}
