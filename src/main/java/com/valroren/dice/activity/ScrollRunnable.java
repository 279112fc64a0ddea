/*
 * Work posted for TurntableListActivity, with the action chosen by a mode fixed at construction.
 * Mode 0 scrolls the sequence list to the row whose id equals the adapter's selectedId, and any
 * other mode shows the keyboard for the search input.
 */
package com.valroren.dice.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.dice.ui.TurntableSummary;
import app.dice.ui.SequenceSelectAdapter;
import common.AppUtils;

import java.util.List;

public final class ScrollRunnable implements Runnable {

    public final int mode;

    public final TurntableListActivity activity;

    public ScrollRunnable(TurntableListActivity turntableListActivity, int i) {
        this.mode = i;
        this.activity = turntableListActivity;
    }

    @Override
    public final void run() {
        TurntableListActivity turntableListActivity = this.activity;
        switch (this.mode) {
            case 0:
                RecyclerView recyclerView = turntableListActivity.sequenceList;
                SequenceSelectAdapter sequenceAdapter = turntableListActivity.sequenceAdapter;
                List list = sequenceAdapter.items;
                if (AppUtils.isNotEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        // The first matching row wins and ends the run. With an empty list or no
                        // match, the list is scrolled with position -1 instead.
                        if (sequenceAdapter.selectedId == ((TurntableSummary) list.get(i)).id) {
                            AppUtils.scrollToPosition(recyclerView, i);
                            return;
                        }
                    }
                }
                AppUtils.scrollToPosition(recyclerView, -1);
                return;
            default:
                AppUtils.showKeyboard(turntableListActivity.searchInput);
                return;
        }
    }
}
