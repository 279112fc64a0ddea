/*
 * Shows a progress bar while a rewarded video loads through RewardVideoTransitActivity's waterfall
 * loader, with the placement chosen by getCodeId. A timeout runnable is posted for 10 seconds when
 * loading starts, load results go to a ScreenCallback, and back presses go to a
 * ScreenBackCallback. onDestroy removes every pending handler task, so the timeout cannot fire
 * after the screen is gone.
 */
package com.valroren.dice.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import base.BaseActivity;
import com.valroren.dice.R;
import com.valroren.dice.util.AppUtil;
import com.valroren.dice.util.DeviceCompat;
import request.AdRequest;
import ads.waterfall.RewardVideoWaterfallLoader;
import tasks.TaskRunnable;

public class RewardVideoTransitActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public Handler timeoutHandler = new Handler();
    private static final int REWARD_TIMEOUT_MS = 10_000;
    public ProgressBar loadingBar;
    public boolean adLoaded;
    public final TaskRunnable timeoutRunnable = new TaskRunnable(21, this);

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance finishes at once without a transition, so a restored screen never
        // starts a second load.
        if (savedInstanceState != null) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        View decorView = getWindow().getDecorView();
        int i = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(i | 0x500);
        getWindow().setStatusBarColor(0);
        setContentView(R.layout.activity_reward_video_transit);
        loadingBar = findViewById(R.id.loading_bar);
        loadingBar.setVisibility(View.VISIBLE);
        if (timeoutHandler == null) {
            timeoutHandler = new Handler();
        }
        // adLoaded is reset before the timeout is armed, so the timeout task starts from a
        // not-loaded state.
        adLoaded = false;
        timeoutHandler.postDelayed(timeoutRunnable, REWARD_TIMEOUT_MS);
        RewardVideoWaterfallLoader loader = new RewardVideoWaterfallLoader(this, getCodeId());
        AdRequest raw = new AdRequest(26);
        ScreenCallback rewardCallback = new ScreenCallback(23, this);
        loader.loadAd(raw, rewardCallback);
        ScreenBackCallback callback = new ScreenBackCallback(this, 4);
        getOnBackPressedDispatcher().addCallback(callback);
    }

    // 根据渠道选择广告位
    @NonNull
    private String getCodeId() {
        // Chooses one of three placement ids from AppUtil.lastVersion. The first branch also needs
        // DeviceCompat.compatLevel to differ from 1, and any other value falls back to "2".
        if (DeviceCompat.compatLevel != 1 && "huawei".equals(AppUtil.lastVersion)) {
            return "102";
        } else if ("oppo".equals(AppUtil.lastVersion)) {
            return "103";
        } else {
            return "2";
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, including the timeout.
        this.timeoutHandler.removeCallbacksAndMessages((Object) null);
    }

}
