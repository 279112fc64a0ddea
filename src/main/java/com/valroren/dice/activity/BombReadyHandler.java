package com.valroren.dice.activity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import common.AppUtils;

/**
 * 爆炸动画准备完成回调，启动爆炸自定义动画
 */
public final class BombReadyHandler implements RequestListener<GifDrawable> {
    public final BombActivity activity;

    public BombReadyHandler(BombActivity activity) {
        this.activity = activity;
    }

    /**
     * Expects a GifDrawable; any other type throws ClassCastException. The log shows the current
     * frame index, or -1 when there is no current frame.
     */
    public final void onResourceReady(Object animRequest){
        GifDrawable gifDrawable = (GifDrawable)animRequest;
        AppUtils.log("BombActivity", "onResourceReady: " +
                gifDrawable.getFrameIndex());
        // 只播放一次
        gifDrawable.setLoopCount(1);
        BombAnimationCallback bombAnimationCallback = new BombAnimationCallback(this, gifDrawable);
        // The callback is added before start() so it is in place for the whole single run.
        gifDrawable.registerAnimationCallback(bombAnimationCallback);
        gifDrawable.start();
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource,
            boolean isFirstResource) {
        onResourceReady((Object) resource);
        return false;
    }
}
