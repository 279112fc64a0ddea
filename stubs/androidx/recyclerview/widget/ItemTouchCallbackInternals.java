// ItemTouchHelper.Callback as ItemTouchHelperInternals' scroll code calls it: c is interpolateOutOfBoundsScroll
// (its total-size argument unused).
package androidx.recyclerview.widget;

public abstract class ItemTouchCallbackInternals extends ItemTouchHelper.Callback {
    public final int c(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, long msSinceStartScroll) {
        return interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, 0, msSinceStartScroll);
    }
}
