/*
 * Static forwarder that returns the view's own AutofillId.
 */
package app.contentcapture;

import android.view.View;
import android.view.autofill.AutofillId;

public abstract class ViewAutofillIdHelper {
    public static AutofillId getViewAutofillId(View view) {
        return view.getAutofillId();
    }
}
