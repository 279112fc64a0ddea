package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertParams;

/**
 * Fills the dialog parameters in params (the same object as target) and shows them as an AlertDialog.
 * Built with a position and a target instead, it only carries those two for a later callback.
 */
public final class AlertDialogBuilder {
    public Object params;
    public Object target;
    public int position;

    public AlertDialogBuilder(Context context) {
        this.params = new AlertParams(context);
        this.target = this.params;
    }

    public AlertDialogBuilder(int position, Object target) {
        this.position = position;
        this.target = target;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        AlertParams p = (AlertParams) this.params;
        p.g = text;
        p.h = listener;
        return this;
    }

    public AlertDialog show() {
        AlertParams p = (AlertParams) this.params;
        AlertDialog.Builder builder = new AlertDialog.Builder(p.a);
        p.apply(builder);
        return builder.show();
    }
}
