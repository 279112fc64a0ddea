/*
 * Static forwarder that reports a whole list of appeared view structures to a
 * ContentCaptureSession in a single call.
 */
package app.contentcapture;

import android.view.ViewStructure;
import android.view.contentcapture.ContentCaptureSession;

import java.util.List;

public abstract class ContentCaptureAppearedHelper {
    public static void notifyViewsAppeared(ContentCaptureSession session, List<ViewStructure> appeared) {
        session.notifyViewsAppeared(appeared);
    }
}
