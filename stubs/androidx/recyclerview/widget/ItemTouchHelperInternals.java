// Compile-only stand-in for the private ItemTouchHelper members that its inlined scroll runnable reads (TaskRunnable
// kind 13, which the app never builds; the app uses the real ItemTouchHelper): r is the RecyclerView, m the callback,
// c the dragged holder, A a scratch rect, B when drag scrolling began, h and i the drag offsets, j and k where the
// dragged view started, s the scroll runnable, n(holder) moves the holder if it needs to.
package androidx.recyclerview.widget;

import android.graphics.Rect;

public class ItemTouchHelperInternals {
    public RecyclerView r;
    public ItemTouchCallbackInternals m;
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
