/*
 * Holds the widgets and references for the bomb-game settings dialog, which other classes fill in
 * and read. BombSeekBarListener keeps the labels and the ring bar's range in step with the seek
 * bars. ConfirmClickListener reads both bars, saves them and asks the activity in sessionHolder to
 * rebuild the board.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import app.widget.RangedSeekBar;

import com.valroren.dice.activity.BombAdListener;

/**
 * 炸弹游戏设置
 */
public final class BombSettingDialog extends Dialog {

    /**
     * Each bar's value is seekBar progress plus the bar's min.
     */
    public RangedSeekBar bombSeekBar;
    public RangedSeekBar ringSeekBar;
    public TextView bombCountLabel;
    public TextView ringCountLabel;
    public Activity activity;
    /**
     * May be null; then confirming saves the settings without rebuilding the board.
     */
    public BombAdListener sessionHolder;

    /**
     *
     * @param context not null
     */
    public BombSettingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
