/*
 * Handles the two buttons of BombSettingDialog. Index 0 reads both seek bars, logs and saves the
 * counts, rebuilds the bomb board when a session is attached, then dismisses. Any other index
 * finishes the dialog's activity.
 */
package app.ui.dialog;

import android.view.View;

import analytics.Analytics;
import app.holder.DispatchHolder;
import app.widget.RangedSeekBar;

import com.valroren.dice.activity.BombActivity;
import com.valroren.dice.activity.BombAdListener;

public final class ConfirmClickListener implements View.OnClickListener {

    public final BombSettingDialog dialog;

    /**
     *
     * @param dialog not null
     */
    public ConfirmClickListener(BombSettingDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    public final int index;

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                RangedSeekBar bombBar = dialog.bombSeekBar;
                int bombCount = bombBar.seekBar.getProgress() + bombBar.min;
                RangedSeekBar ringBar = dialog.ringSeekBar;
                int ringCount = ringBar.seekBar.getProgress() + ringBar.min;
                // The logged value is bombs and total rings, at five rings per row: 9 bombs and 3
                // rows give "9/15".
                Analytics.logEvent("bomb_count_setting176", bombCount + "/" + ringCount * 5);

                // putIntPref takes the value first and the key second; the bomb count and the row
                // count are saved under separate keys.
                DispatchHolder.createPrefsHolder().putIntPref(bombCount, "SP_0006");
                DispatchHolder.createPrefsHolder().putIntPref(ringCount, "SP_0007");

                BombAdListener session = dialog.sessionHolder;
                // With no session attached, only the preferences change and the board stays as it
                // is.
                if (session != null) {
                    BombActivity.initBoard(session.activity, bombCount, ringCount);
                }

                dialog.dismiss();
                break;
            }
            default: {
                // Finishing the activity requires the dialog's activity field to be set.
                dialog.activity.finish();
                break;
            }
        }
    }
}
