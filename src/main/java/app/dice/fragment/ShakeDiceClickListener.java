/*
 * Click handler for the shake dice screen whose role depends on kind. Kind 0 is the shake button:
 * it may play a sound, scrolls the dice view back to its resting top, runs a 1 s wobble animation
 * and logs the dice count. Any other kind handles the back and settings buttons.
 */
package app.dice.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import analytics.Analytics;

import anim.FlipCoinAnimListener;

import app.ui.dialog.DiceAnimatorUpdateListener;

import com.valroren.dice.R;
import com.valroren.dice.activity.DiceSettingActivity;
import com.valroren.dice.util.SettingsAccessor;
import com.valroren.dice.view.ShakeDiceView;

import common.AppUtils;

import common.SoundPlayer;

public final class ShakeDiceClickListener implements View.OnClickListener {
    public final int kind;
    public final ShakeDiceFragment owner;

    public ShakeDiceClickListener(ShakeDiceFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                ShakeDiceFragment fragment = this.owner;
                boolean isSoundEnabled = SettingsAccessor.isSoundEnabled();
                int soundResId = 2131820548;
                if (isSoundEnabled) {
                    SoundPlayer.getInstance().play(fragment.getActivity(), soundResId, true);
                }
                ShakeDiceView diceView = fragment.diceView;
                // When the dice image sits away from diceTop, a 500 ms scroll by the difference is
                // started toward diceTop, and invalidate requests a redraw of the view.
                int top = diceView.diceImage.getTop();
                int diceTop = diceView.diceTop;
                if (top != diceTop) {
                    int offset = diceTop - diceView.diceImage.getTop();
                    diceView.scroller.startScroll(0,
                            diceView.diceImage.getTop(),
                            0,
                            offset,
                            500);
                    diceView.invalidate();
                }
                // The pivot is placed at pivotView's left edge and 40 dp below its top before the
                // animator starts.
                fragment.diceView.setPivotX(fragment.pivotView.getLeft());
                fragment.diceView.setPivotY(fragment.pivotView.getTop() + AppUtils.dpToPx(fragment.getActivity(), 40.0f));
                // Ten keyframes swing between shrinking positive and negative values, 12, 10, 6,
                // 3, and end at 0 over 1000 ms with linear timing. The two listeners receive each
                // value and the animator's lifecycle events.
                ValueAnimator anim = ValueAnimator.ofFloat(
                        0.0F, 12.0F,
                        -12.0F, 10.0F,
                        -10.0F, 6.0F,
                        -6.0F, 3.0F,
                        -3.0F, 0.0F);
                anim.setInterpolator(new LinearInterpolator());
                anim.setDuration(1000L);
                anim.addUpdateListener(new DiceAnimatorUpdateListener(1, fragment));
                anim.addListener(new FlipCoinAnimListener(2, fragment));
                anim.start();
                Analytics.logEvent("shake_dice_101", String.valueOf(SettingsAccessor.getDiceCount()));
                return;

            default:
                // Back finishes the hosting activity, settings opens DiceSettingActivity, and any
                // other id is ignored.
                int id = v.getId();
                if (id != R.id.back_to_app) {
                    if (id == R.id.settings) {
                        Context context = this.owner.getActivity();
                        context.startActivity(new Intent(context, DiceSettingActivity.class));
                    }
                } else {
                    this.owner.getActivity().finish();
                }
                return;
        }
    }
}
