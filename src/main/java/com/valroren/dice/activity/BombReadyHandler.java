package com.valroren.dice.activity;

import java.util.ArrayList;

import animation.BombFrame;
import animation.BombFrameLoader;
import animation.BombRequest;
import common.AppUtils;

/**
 * 爆炸动画准备完成回调，启动爆炸自定义动画
 */
public final class BombReadyHandler {
    public final BombActivity activity;

    public BombReadyHandler(BombActivity activity) {
        this.activity = activity;
    }

    /**
     * Expects a BombRequest; any other type throws ClassCastException. The log shows the current
     * frame index, or -1 when there is no current frame.
     */
    public final void onResourceReady(Object animRequest){
        BombRequest insDialogView = (BombRequest)animRequest;
        BombFrame current = ((BombFrameLoader) insDialogView.state.frameLoader).current;
        AppUtils.log("BombActivity", "onResourceReady: " +
                (current != null ? current.index : -1));
        // 只播放一次
        insDialogView.loopCount = 1;
        BombAnimationCallback bombAnimationCallback = new BombAnimationCallback(this, insDialogView);
        // The callback list is created on first use. The callback is added before start() so it is
        // in place for the whole single run.
        if (insDialogView.callbacks == null) {
            insDialogView.callbacks = new ArrayList<>();
        }
        insDialogView.callbacks.add(bombAnimationCallback);
        insDialogView.start();
    }
}
