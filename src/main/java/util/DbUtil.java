package util;

import android.os.Build;
import android.view.View;

import app.contentcapture.ViewAutofillIdHelper;

import state.ChangeState;

public final class DbUtil {
    /**
     * Returns the view's autofill id wrapped, or null below API 26 where views have none.
     */
    public static ChangeState getAutofillId(View view) {
        if (Build.VERSION.SDK_INT >= 26) {
            return new ChangeState(ViewAutofillIdHelper.getViewAutofillId(view));
        }
        return null;
    }
}
