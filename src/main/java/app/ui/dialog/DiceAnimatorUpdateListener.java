/*
 * One animator update listener shared by several screens, with index picking how the animated
 * value is applied. Indexes 0, 1, 2, 5 and the default need specific value types: 0 an Integer,
 * the others a Float. A wrong animator type throws ClassCastException. Index 7 jitters visible
 * grid cells of BombActivity by random offsets. Indexes 4, 6 and any other unlisted index fall to
 * the FlipCoinActivity branch.
 */
package app.ui.dialog;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.k_2;
import androidx.recyclerview.widget.r_2;

import app.dice.fragment.ShakeDiceFragment;

import com.valroren.dice.activity.BombActivity;
import com.valroren.dice.activity.FlipCoinActivity;
import com.valroren.dice.view.TurntableView;

import java.util.Random;

public final class DiceAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;

    public final int index;

    public DiceAnimatorUpdateListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.index) {
            case 0: {
                ((BombSelectedDialog) this.target).background.setAlpha((Integer) animation.getAnimatedValue());
                break;
            }
            case 1: {
                ((ShakeDiceFragment) this.target)
                        .diceView
                        .setRotation(((Float) animation.getAnimatedValue()).floatValue());
                break;
            }
            case 2: {
                // Scales a 0 to 1 float to a 0 to 255 alpha, e.g. 0.5 gives 127 after truncation,
                // applied to both c and d before s is invalidated.
                int alpha = (int) (((Float) animation.getAnimatedValue()).floatValue() * 255.0f);
                k_2 scroller = (k_2) this.target;
                scroller.c.setAlpha(alpha);
                scroller.d.setAlpha(alpha);
                scroller.s.invalidate();
                break;
            }
            case 3: {
                ((r_2) this.target).m = animation.getAnimatedFraction();
                break;
            }
            case 5: {
                TurntableView turntable = (TurntableView) this.target;
                turntable.rotationAngle = ((Float) animation.getAnimatedValue()).floatValue();
                // The angle is stored first, since updateRotation is called after the field is
                // set.
                turntable.updateRotation();
                break;
            }
            case 7: {
                BombActivity activity = (BombActivity) this.target;
                int childCount = activity.gridLayout.getChildCount();
                // Only visible children move; hidden cells keep their translation.
                for (int i = 0; i < childCount; i++) {
                    View child = activity.gridLayout.getChildAt(i);
                    if (child.getVisibility() == View.VISIBLE) {
                        float factor = ((Float) animation.getAnimatedValue()).floatValue();
                        // Each axis gets a random 1 to 10 per frame. With factor 10 and a roll of
                        // 5, X moves 5 and Y moves 2.5, so vertical jitter is half the horizontal.
                        int xRandom = new Random().nextInt(10) + 1;
                        int yRandom = new Random().nextInt(10) + 1;
                        child.setTranslationX(((float) xRandom) * factor / 10);
                        child.setTranslationY(((float) yRandom) * factor / 20);
                    }
                }
                break;
            }
            default: {
                FlipCoinActivity activity = (FlipCoinActivity) this.target;
                // Same coin update as BombSeekBarListener, but driven by the animator's Float
                // value.
                FlipCoinActivity.updateCoinFace(((Float) animation.getAnimatedValue()).floatValue(), activity.coinContainer);
                FlipCoinActivity.updateShadow(activity);
                break;
            }
        }
    }
}
