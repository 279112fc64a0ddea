package com.valroren.dice.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import anim.AnimationCallback;
import common.AppUtils;
import media.BombRequest;

import java.util.ArrayList;

/**
 * Runs when the cover animation ends. It unlocks touch, hides and clears the cover, unregisters
 * itself, then shows the bomb dialog.
 */
public final class BombAnimationCallback extends AnimationCallback {
    public final BombReadyHandler bombActivityRef;
    public final BombRequest drawable;

    public BombAnimationCallback(BombReadyHandler readyHandler, BombRequest request) {
        bombActivityRef = readyHandler;
        drawable = request;
    }

    @Override
    public final void onAnimationEnd(Drawable animatedDrawable) {
        AppUtils.log("BombActivity", "onAnimationEnd from registerAnimationCallback");
        BombReadyHandler readyHandler = bombActivityRef;
        BombActivity bombActivity = readyHandler.activity;
        bombActivity.touchLocked = false;
        bombActivity.coverImage.setVisibility(View.INVISIBLE);
        bombActivity.coverImage.setImageDrawable(null);
        ArrayList callbacks = drawable.callbacks;
        if (callbacks != null) {
            // Removing this callback from the request means the request no longer holds it after
            // the animation ends.
            callbacks.remove(this);
        }
        BombActivity.showBombDialog(bombActivity);
    }
}
