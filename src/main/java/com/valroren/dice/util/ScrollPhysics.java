/*
 * Computes scroll constants from the display: at density 2.0, physicalCoeff is 320 × 386.0878 ×
 * 0.84 ≈ 103780.4, and friction starts from ViewConfiguration's value.
 */
package com.valroren.dice.util;

import android.content.Context;
import android.view.ViewConfiguration;

public final class ScrollPhysics {
    /**
     * Evaluates to about 2.358, from ln 0.78 ÷ ln 0.9.
     */
    public static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    public float friction;
    public final float physicalCoeff;

    public ScrollPhysics(Context context) {
        float density = context.getResources().getDisplayMetrics().density * 160.0f;
        this.friction = ViewConfiguration.getScrollFriction();
        this.physicalCoeff = density * 386.0878f * 0.84f;
    }
}
