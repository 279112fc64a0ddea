/*
 * Bottom sheet dialog that copies each cancel setting given through its overridden setters into
 * public fields, so other code can read the current values back after the call reaches the
 * superclass.
 */
package app.widget;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Bottom sheet dialog; the public fields mirror its cancel settings. */
public class BottomDialog extends BottomSheetDialog {
    public boolean cancelable = true;
    public boolean cancelOnTouchOutside = true;
    /**
     * Stays false until setCanceledOnTouchOutside is first called, which tells the default true of
     * cancelOnTouchOutside apart from a value set explicitly.
     */
    public boolean cancelOnTouchOutsideResolved;

    public BottomDialog(Context context) {
        super(context);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        this.cancelOnTouchOutside = cancel;
        this.cancelOnTouchOutsideResolved = true;
    }
}
