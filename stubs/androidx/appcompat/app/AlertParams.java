// AlertController.AlertParams (AlertController is package-private in the library), with the one-letter field names
// the code uses: the fields an alert dialog is built from; apply hands them to the real AlertDialog.Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertParams {
    public final Context a;
    /** Title. */
    public CharSequence d;
    /** Message. */
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public CharSequence k;
    public DialogInterface.OnClickListener l;
    /** Cancelable. */
    public boolean m = true;
    public DialogInterface.OnCancelListener n;
    /** List items and their click listener. */
    public CharSequence[] p;
    public DialogInterface.OnClickListener r;

    public AlertParams(Context context) {
        a = context;
    }

    public void apply(AlertDialog.Builder builder) {
        if (d != null) {
            builder.setTitle(d);
        }
        if (f != null) {
            builder.setMessage(f);
        }
        if (g != null) {
            builder.setPositiveButton(g, h);
        }
        if (i != null) {
            builder.setNegativeButton(i, j);
        }
        if (k != null) {
            builder.setNeutralButton(k, l);
        }
        builder.setCancelable(m);
        builder.setOnCancelListener(n);
        if (p != null) {
            builder.setItems(p, r);
        }
    }
}
