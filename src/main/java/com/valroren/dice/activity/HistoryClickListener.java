/*
 * Handles clicks on the turntable history screen in one of two modes fixed at construction. Mode 0
 * closes the activity, and any other mode shows a dialog asking the user to confirm clearing the
 * history, but only for the single view id checked below.
 */
package com.valroren.dice.activity;

import android.app.Activity;
import android.view.View;

import dialog.AlertDialogBuilder;
import androidx.appcompat.app.AlertParams;
import app.listener.DialogClickListener;

public final class HistoryClickListener implements View.OnClickListener {

    public final int mode;

    public final TurntableHistoryActivity activity;

    public HistoryClickListener(TurntableHistoryActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity turntableHistoryActivity = this.activity;
        switch (this.mode) {
            case 0:
                turntableHistoryActivity.finish();
                return;
            default:
                // Views with any other id fall through to the return, so they do nothing.
                if (view.getId() == 2131296858) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(turntableHistoryActivity);
                    AlertParams params = (AlertParams) alertDialogBuilder.params;
                    params.f = "确认清除历史记录吗";
                    params.i = "取消";
                    params.j = null;
                    // Nothing is cleared here: the positive button hands the activity to
                    // DialogClickListener in mode 5, and that listener runs only if the user
                    // confirms.
                    alertDialogBuilder.setPositiveButton("确认", new DialogClickListener(5, turntableHistoryActivity));
                    alertDialogBuilder.show();
                }
                return;
        }
    }
}
