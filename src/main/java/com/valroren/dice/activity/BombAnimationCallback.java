/*
 * Runs when the bomb cover GIF finishes playing. It unlocks touch on the activity reached through
 * the ready handler, then hides and empties the cover image. It then detaches itself from the
 * drawable and opens the bomb dialog last.
 */
package com.valroren.dice.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import common.AppUtils;

public final class BombAnimationCallback extends Animatable2Compat.AnimationCallback {
    public final BombReadyHandler readyHandler;
    public final GifDrawable drawable;

    public BombAnimationCallback(BombReadyHandler readyHandler, GifDrawable drawable) {
        this.readyHandler = readyHandler;
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationEnd(Drawable animatedDrawable) {
        AppUtils.log("BombActivity", "onAnimationEnd from registerAnimationCallback");
        BombActivity bombActivity = readyHandler.activity;
        // Touch stays locked while the cover animation plays and is released only here.
        bombActivity.touchLocked = false;
        bombActivity.coverImage.setVisibility(View.INVISIBLE);
        // Clearing the drawable makes the image view drop its reference to the finished GIF as
        // well as hiding it.
        bombActivity.coverImage.setImageDrawable(null);
        // Removing this callback from the drawable means the drawable no longer holds it after
        // the animation ends.
        drawable.unregisterAnimationCallback(this);
        BombActivity.showBombDialog(bombActivity);
    }
}
