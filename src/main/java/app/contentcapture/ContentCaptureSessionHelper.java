/*
 * Static forwarders to ContentCaptureSession for building autofill ids and view structures and for
 * reporting appear, text-change and disappear events. Each method passes its arguments straight to
 * the session and adds no checks, so a null session fails with NullPointerException at the call.
 * ContentCaptureSession exists only from API 29, so callers must check the SDK level first, as
 * ViewAutofillIdProvider does.
 */
package app.contentcapture;

import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public abstract class ContentCaptureSessionHelper {
    /**
     * Builds the id of a virtual child under parentId; ViewAutofillIdProvider calls this with the
     * host view's own id as the parent.
     */
    public static AutofillId createAutofillId(ContentCaptureSession session, AutofillId parentId, long virtualId) {
        return session.newAutofillId(parentId, virtualId);
    }

    public static ViewStructure createViewStructure(ContentCaptureSession session, View parent) {
        return session.newViewStructure(parent);
    }

    public static ViewStructure createVirtualViewStructure(ContentCaptureSession session, AutofillId parentId, long virtualId) {
        return session.newVirtualViewStructure(parentId, virtualId);
    }

    public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure) {
        session.notifyViewAppeared(structure);
    }

    public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId id, CharSequence text) {
        session.notifyViewTextChanged(id, text);
    }

    /**
     * Reports every listed virtual child id under the given parent as gone in one call.
     */
    public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId analyticsParentId, long[] virtualChildrenIds) {
        session.notifyViewsDisappeared(analyticsParentId, virtualChildrenIds);
    }
}
