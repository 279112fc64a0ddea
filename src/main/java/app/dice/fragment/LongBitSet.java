package app.dice.fragment;

import app.ads.model.DislikeOption;

/**
 * Hears where a wheel stops; target is the screen that owns the wheel.
 */
public abstract class LongBitSet {
    public final Object target;

    public LongBitSet(Object target) {
        this.target = target;
    }

    public abstract void onResult(DislikeOption item);
}
