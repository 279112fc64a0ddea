/*
 * Toggles one DislikeGroup in or out of the adapter's shared selection list when its row is
 * clicked, and updates that row's icon to match.
 */
package app.dice.ui;

import android.view.View;

import app.ads.model.DislikeGroup;

import java.util.LinkedList;

public final class SelectClickListener implements View.OnClickListener {
    public SelectClickListener(TurntableListAdapter adapter, DislikeGroup item, CheckHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    public final TurntableListAdapter adapter;
    public final DislikeGroup item;
    public final CheckHolder holder;

    @Override
    public final void onClick(View v) {
        TurntableListAdapter tla = adapter;
        @SuppressWarnings("unchecked")
        LinkedList<DislikeGroup> ed = (LinkedList<DislikeGroup>) tla.extra;
        DislikeGroup item = this.item;
        // contains and remove use equals, so an equal group counts as picked. New picks go at the
        // end, which keeps the list in click order.
        if (ed.contains(item)) {
            ed.remove(item);
            CheckHolder.setChecked(holder, false);
        } else {
            ed.addLast(item);
            CheckHolder.setChecked(holder, true);
        }
    }
}
