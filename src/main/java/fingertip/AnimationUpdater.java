package fingertip;

import android.animation.ValueAnimator;

import com.valroren.dice.view.FingertipView;

/**
 * Feeds one pulse animator of FingertipView into the value it draws with: 0 dot scale, 1 orbit
 * scale, 2 halo scale, 3 spin angle, 4 glow scale.
 */
public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FingertipView view;
    public final int kind;

    public AnimationUpdater(FingertipView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        switch (kind) {
            case 0:
                view.dotScale = value;
                break;
            case 1:
                view.ringScale = value;
                break;
            case 2:
                view.haloScale = value;
                break;
            case 3:
                view.spinAngle = value;
                break;
            default:
                view.glowScale = value;
                break;
        }
        view.invalidate();
    }
}
