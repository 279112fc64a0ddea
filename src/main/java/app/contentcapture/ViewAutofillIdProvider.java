/*
 * Builds virtual autofill ids under a host view for a content-capture session. createAutofillId
 * gets the view's id through DbUtil, takes its key as the parent AutofillId, and asks the session
 * for a child id tied to the given number.
 */
package app.contentcapture;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import state.ChangeState;
import util.DbUtil;

import java.util.Objects;

public final class ViewAutofillIdProvider {
    // Holds a ContentCaptureSession
    public final Object session;
    public final View view;

    public ViewAutofillIdProvider(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    public final AutofillId createAutofillId(long hashCode) {
        // Below API 29 there is no ContentCaptureSession, so the cast is skipped and the method
        // returns null.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = (ContentCaptureSession) this.session;
            ChangeState viewAutofillId = DbUtil.getAutofillId(view);
            // A null result from DbUtil throws NullPointerException here rather than reaching the
            // session.
            Objects.requireNonNull(viewAutofillId);
            // The ChangeState key is cast to AutofillId, so a key of any other type throws
            // ClassCastException.
            return ContentCaptureSessionHelper.createAutofillId(
                session, (AutofillId) viewAutofillId.key, hashCode
            );
        }
        return null;
    }
}
