/*
 * Shared interpolator instances and float and int interpolation helpers for animations;
 * clampedLerp maps a fraction that falls inside a sub-range onto lerp, and lerpInt rounds a linear
 * blend to a whole number.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import format.MessageFormatter;

public abstract class AnimationUtils {
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    public static final FastOutSlowInInterpolator STANDARD_EASING = new FastOutSlowInInterpolator();
    public static final LinearOutSlowInInterpolator DECELERATE_EASING = new LinearOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator DEFAULT_EASING = new FastOutLinearInInterpolator();

    static {
        new DecelerateInterpolator();
    }

    public static float lerp(float startValue, float endValue, float fraction) {
        return MessageFormatter.interpolate(endValue, startValue, fraction, startValue);
    }

    /**
     * Returns startValue at or before startFraction and endValue at or after endFraction, and in
     * between rescales the fraction to 0..1, e.g. start 0.2, end 0.6 and fraction 0.4 pass 0.5 to
     * lerp. The early returns also mean equal bounds never reach the division.
     */
    public static float clampedLerp(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        if (fraction <= startFraction) {
            return startValue;
        }
        if (fraction >= endFraction) {
            return endValue;
        }
        return lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
    }

    /**
     * Rounds the scaled span and then adds the start, e.g. fraction 0.25 from 10 to 20 gives
     * round(2.5) = 3, plus 10 = 13.
     */
    public static int lerpInt(float fraction, int startValue, int endValue) {
        return Math.round(fraction * (endValue - startValue)) + startValue;
    }
}
