package app.dice.fragment;

import app.ads.model.DislikeOption;

/**
 * Hears where a wheel stops; target is the screen that owns the wheel.
 */
public abstract class TurntableResultListener {
    public final Object target;

    public TurntableResultListener(Object target) {
        this.target = target;
    }

    public abstract void onResult(DislikeOption item);
}
