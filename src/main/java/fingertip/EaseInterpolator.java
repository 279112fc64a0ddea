package fingertip;

import android.animation.TimeInterpolator;

/**
 * Kind 1 eases in and out (slow at both ends); any other kind is linear.
 */
public final class EaseInterpolator implements TimeInterpolator {
    public final int kind;

    public EaseInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float input) {
        if (kind == 1) {
            return (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
        }
        return input;
    }
}
