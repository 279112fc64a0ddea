/*
 * Routes taps on a title bar by view id: the back icon finishes the owning activity, and the right
 * icon starts WheelPickActivity through the activity's resultLauncher. The pick therefore comes
 * back through that launcher's callback, not here.
 */
package com.valroren.dice.activity;

import android.content.Intent;
import android.view.View;

import com.valroren.dice.R;

/**
 * Kind 3: the sequence editor's title bar; back closes it, the right button picks wheels to add.
 */
public final class SequenceTitleBarListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public SequenceTitleBarListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Other kinds, and taps on any other view, do nothing.
        if (kind == 3) {
            WheelSequenceEditActivity activity = (WheelSequenceEditActivity) owner;
            if (view.getId() == R.id.iv_back) {
                activity.finish();
            } else if (view.getId() == R.id.iv_right) {
                activity.resultLauncher.launch(new Intent(activity, WheelPickActivity.class));
            }
        }
    }
}
