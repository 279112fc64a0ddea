/*
 * Static forwarder that returns the view's ContentCaptureSession, which may be null when the view
 * has none.
 */
package app.contentcapture;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public abstract class ViewContentCaptureSessionHelper {
    public static ContentCaptureSession getContentCaptureSession(View view) {
        return view.getContentCaptureSession();
    }
}
