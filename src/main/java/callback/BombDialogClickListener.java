package callback;

import android.view.View;

import app.event.ClickHandler;
import app.ui.dialog.BombSelectedDialog;

import com.valroren.dice.R;
import com.valroren.dice.activity.BombActivity;

/**
 * Buttons of the panel shown after a bomb: tv_ok closes it and, once every bomb is found, deals a
 * new board with the same counts ("再来一次"); btn_cancel only closes it.
 */
public final class BombDialogClickListener implements ClickHandler {
    public final BombActivity activity;
    public final BombSelectedDialog dialog;
    public final int kind;

    public BombDialogClickListener(BombActivity activity, BombSelectedDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.hide();
        if (dialog.adListener != null) {
            dialog.adListener.onClosed();
        }
        if (v.getId() == R.id.tv_ok && activity.bombPositions.isEmpty()) {
            BombActivity.initBoard(activity, activity.bombCount, activity.rowCount);
        }
    }
}
