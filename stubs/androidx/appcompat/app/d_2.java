// Stand-in: AlertController.AlertParams under its minified name, the fields the code fills before dialog.AlertDialogBuilder shows the real AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class d_2 {
    public final Context a;
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public CharSequence k;
    public DialogInterface.OnClickListener l;
    public boolean m = true;
    public DialogInterface.OnCancelListener n;
    public CharSequence[] p;
    public DialogInterface.OnClickListener r;

    public d_2(Context context) {
        this.a = context;
    }
}
