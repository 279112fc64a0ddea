/*
 * On a finger-down touch, opens the weight editor for one row unless the adapter has a reward
 * pending.
 */
package app.dice.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TurntableTouchListener implements View.OnTouchListener {
    public final TurntableAdapter adapter;
    public final ItemViewHolder holder;
    public final int position;

    public TurntableTouchListener(TurntableAdapter adapter, ItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        TurntableAdapter a = this.adapter;

        // Any other event, and every event while a reward is pending, returns false, so the view's
        // own handling still runs.
        if (!a.rewardPending && event.getAction() == MotionEvent.ACTION_DOWN) {
            TurntableAdapter.tryOpenWeightEdit(a, this.holder, this.position);
            return true;
        }
        return false;
    }
}
