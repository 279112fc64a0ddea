// Compile-only stand-in for the fields of AlertController read by its inlined button handler.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public class g_2 {
    public DialogInterface b;
    public View g;
    public Message i;
    public View j;
    public Message l;
    public View m;
    public Message o;
    public Handler C;
}
