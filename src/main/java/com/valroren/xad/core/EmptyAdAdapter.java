/*
 * Adapter for a platform with no ad SDK behind it: init does nothing, and each create method only
 * builds a loader around the caller's context or activity and the placement id.
 */
package com.valroren.xad.core;

import android.app.Activity;
import android.content.Context;

import ads.adapter.AdAdapter;
import ads.adapter.AdParams;
import ads.adapter.FullScreenVideoLoaderStub;
import ads.adapter.SplashLoaderStub;
import fullscreen.FullScreenVideoAdLoader;
import rewardvideo.RewardAdLoader;
import splash.SplashAdLoader;

/**
 * The adapter for a platform with no ad implementation: every loader it hands out answers "no impl".
 */
public final class EmptyAdAdapter extends AdAdapter {
    /**
     * Nothing needs setting up, so all four arguments are ignored and repeated calls are harmless.
     */
    @Override
    public void init(Context context, String flavor, String id, AdParams params) {
    }

    @Override
    public SplashAdLoader createSplashLoader(Activity activity, String id) {
        return new SplashLoaderStub(activity, id);
    }

    @Override
    public RewardAdLoader createRewardLoader(Context context, String id) {
        return new RewardAdLoader(context, id);
    }

    @Override
    public FullScreenVideoAdLoader createFullScreenVideoLoader(Context context, String id) {
        return new FullScreenVideoLoaderStub(context, id);
    }
}
