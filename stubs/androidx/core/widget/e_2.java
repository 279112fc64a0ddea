// Compile-only stand-in for AutoScrollHelper's fields (ListViewAutoScrollHelper) read by its inlined runnable.
package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

public class e_2 {
    public a_2 a;
    public View c;
    public ListView q;
    public boolean m;
    public boolean n;
    public boolean o;

    public boolean e() {
        return false;
    }
}
