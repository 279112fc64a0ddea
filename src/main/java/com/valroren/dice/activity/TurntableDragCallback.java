/*
 * Lets the wheel list in TurntableListActivity be reordered by vertical drag, with swiping turned
 * off. Each move swaps two rows in the adapter's list and sets the activity's orderChanged flag.
 * When the row is released, clearView resets the row's drag styling. If the flag was set, it
 * clears the flag and passes the selected sequence id and the list to a SaveOrderTask on the app
 * database's executor.
 */
package com.valroren.dice.activity;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valroren.dice.app.App;
import app.ads.model.DislikeGroup;
import repository.SaveOrderTask;
import repository.TurntableRepository;

import java.util.Collections;
import java.util.List;

public final class TurntableDragCallback extends ItemTouchHelper.Callback {

    public final TurntableListActivity activity;

    public TurntableDragCallback(TurntableListActivity turntableListActivity) {
        this.activity = turntableListActivity;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0, so ItemTouchHelper never reports a swipe and onSwiped stays empty.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /**
     * Moves the row in the shown list and sets orderChanged, so the new order is saved on release.
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        List list = activity.wheelAdapter.items;
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // A position of -1, which RecyclerView uses when a holder has no adapter position, or one
        // past the end of the list rejects the move.
        if (list == null || from < 0 || to < 0 || from >= list.size() || to >= list.size()) {
            return false;
        }
        Collections.swap(list, from, to);
        activity.wheelAdapter.notifyItemMoved(from, to);
        activity.orderChanged = true;
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * Runs when a dragged row is released. It undoes the lift styling and, if orderChanged was set,
     * saves the new order once.
     */
    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Restore the item's elevation and position after dragging
        View view = viewHolder.itemView;
        // A Float stored under this tag is written back as the elevation; anything else leaves
        // elevation as it is. The tag is cleared in both cases.
        Object tag = view.getTag(2131296487);
        if (tag instanceof Float) {
            float floatValue = ((Float) tag).floatValue();
            ViewCompat.setElevation(view, floatValue);
        }
        view.setTag(2131296487, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        TurntableListActivity turntableListActivity = this.activity;
        if (turntableListActivity.orderChanged) {
            turntableListActivity.orderChanged = false;
            long selectedId = turntableListActivity.sequenceAdapter.selectedId;
            List list = turntableListActivity.wheelAdapter.items;
            // With selectedId 0, meaning no sequence is chosen, each wheel's order is set to its
            // row index; for example, three rows get orders 0, 1 and 2. With a sequence selected,
            // the list goes to the task without renumbering.
            if (0 == selectedId && list != null) {
                for (int i = 0; i < list.size(); i++) {
                    ((DislikeGroup) list.get(i)).setOrder(i);
                }
            }
            TurntableRepository repository = TurntableRepository.instance;
            // A null or empty list saves nothing, though orderChanged has already been reset.
            if (list != null && !list.isEmpty()) {
                App.instance.database.execute(new SaveOrderTask(repository, selectedId, list));
            }
        }
    }
}
