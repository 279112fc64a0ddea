/*
 * Click handler for the coin screen: mode 0 closes the activity, and any other mode starts one
 * flip, a vertical toss and a spin played together as one AnimatorSet, plus a sound. The flipping
 * flag turns later taps into no-ops while it stays true.
 */
package com.valroren.dice.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.Random;

import anim.FlipCoinAnimListener;
import common.AppUtils;
import app.ui.dialog.DiceAnimatorUpdateListener;
import common.SoundPlayer;

public final class FlipCoinClickListener implements View.OnClickListener {
    public final int mode;// 0: close page, other: flip the coin
    public final FlipCoinActivity activity;

    public FlipCoinClickListener(FlipCoinActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch(mode) {
            case 0:
                this.activity.finish();
                break;
            default:
                FlipCoinActivity activity = this.activity;
                if (!activity.flipping) {
                    activity.flipping = true;
                    // The target is measured from the container's top: minus top, plus 80 dp, plus
                    // a random 0 up to but not including 100 dp. With top 600 px, 80 dp = 240 px
                    // and 100 dp = 300 px, translationY ends between -360 and -61, upward whenever
                    // top exceeds 180 dp.
                    int offset = -activity.coinContainer.getTop();
                    int offset2 = AppUtils.dpToPx(activity, 80.0F) + offset;
                    int random = new Random().nextInt(AppUtils.dpToPx(activity, 100.0F)) + offset2;
                    ObjectAnimator animator = ObjectAnimator.ofFloat(activity.coinContainer, "translationY", 0, random);
                    animator.setInterpolator(new DecelerateInterpolator());
                    // One REVERSE repeat brings the coin back to 0, so the toss lasts 2 × 1500 ms,
                    // matching the 3000 ms spin.
                    animator.setRepeatCount(1);
                    animator.setDuration(1500);
                    animator.setRepeatMode(ValueAnimator.REVERSE);

                    // 30 half turns plus 0-3 extra half turns
                    int rotation = new Random().nextInt(4) * 180 + 5400;
                    ValueAnimator an = ValueAnimator.ofFloat(rotation).setDuration(3000);
                    an.setInterpolator(new DecelerateInterpolator(0.6f));
                    an.addUpdateListener(new DiceAnimatorUpdateListener(8, activity));

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.addListener(new FlipCoinAnimListener(8, activity));
                    animatorSet.playTogether(animator, an);
                    animatorSet.start();
                    SoundPlayer.getInstance().play(activity, 2131820546, false);

                    activity.flipAnimator = animatorSet;
                }
        }
    }
}
