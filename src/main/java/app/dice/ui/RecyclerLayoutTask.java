package app.dice.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import app.view.ViewTagStore;

public final class RecyclerLayoutTask {
    /**
     * recycler must be a RecyclerView; refreshLayout casts it without a check.
     */
    public RecyclerLayoutTask(int type, Object recycler) {
        this.type = type;
        this.recycler = recycler;
    }

    public final int type;
    public final Object recycler;

    /**
     * Either posts to the next animation frame or marks the view and requests a layout; never
     * both.
     */
    public void refreshLayout() {
        int[] ignored = RecyclerView.y0;
        RecyclerView recyclerView = (RecyclerView) recycler;
        // post the update on the next animation frame when possible, otherwise request a layout
        if (recyclerView.r && recyclerView.q) {
            WeakHashMap ignoredMap = ViewTagStore.viewMap;
            recyclerView.postOnAnimation(recyclerView.h);
            return;
        }
        recyclerView.y = true;
        recyclerView.requestLayout();
    }

    public final void onChange(int position) {
    }

    public final void onReset() {
    }
}
