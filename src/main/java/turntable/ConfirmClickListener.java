package turntable;

import android.content.DialogInterface;

import app.dice.fragment.TurntableFragment;

/**
 * The confirm button of a wheel question; mode 0 restores the wheel's picked items.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final TurntableFragment fragment;

    public ConfirmClickListener(int mode, TurntableFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (mode == 0) {
            fragment.resetTurntable();
        }
    }
}
