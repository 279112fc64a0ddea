/*
 * Every kind of adapter change (range changed, inserted, removed or moved) ends in one onChanged
 * call. That call acts only when type is 3, casting the stored object to MakeTurntableActivity and
 * asking it to refresh its wheel.
 */
package app.dice.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.valroren.dice.activity.MakeTurntableActivity;

/**
 * Watches an adapter. Type 3 redraws the editor's wheel preview whenever the items change.
 */
public final class RecyclerLayoutTask extends RecyclerView.AdapterDataObserver {
    public RecyclerLayoutTask(int type, Object recycler) {
        this.type = type;
        this.recycler = recycler;
    }

    public final int type;
    /**
     * Kept as Object; when type is 3 it must be a MakeTurntableActivity, or onChanged throws
     * ClassCastException.
     */
    public final Object recycler;

    public final void onChange(int position) {
    }

    public final void onReset() {
    }

    @Override
    public final void onChanged() {
        if (type == 3) {
            ((MakeTurntableActivity) recycler).refreshWheel();
        }
    }

    /**
     * Position and count are ignored in every callback, so any change redraws the whole wheel.
     */
    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
