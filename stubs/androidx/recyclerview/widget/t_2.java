// ItemTouchHelper.Callback under its minified name: a is the cached max scroll speed, e(g0_2) is clearView,
// c is interpolateOutOfBoundsScroll.
package androidx.recyclerview.widget;

public abstract class t_2 extends ItemTouchHelper.Callback {
    public int a = -1;

    public void e(g0_2 viewHolder) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        e((g0_2) viewHolder);
    }

    public final int c(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, long msSinceStartScroll) {
        return interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, 0, msSinceStartScroll);
    }
}
