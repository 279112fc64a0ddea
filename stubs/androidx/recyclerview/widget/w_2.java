// Compile-only stand-in for ItemTouchHelper's fields read by its inlined scroll runnable; the app uses the real
// ItemTouchHelper.
package androidx.recyclerview.widget;

import android.graphics.Rect;

public class w_2 {
    public RecyclerView r;
    public t_2 m;
    public g0_2 c;
    public Rect A;
    public long B = Long.MIN_VALUE;
    public float h;
    public float i;
    public float j;
    public float k;
    public Runnable s;

    public void n(g0_2 viewHolder) {
    }
}
