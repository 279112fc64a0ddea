/*
 * Full-screen splash that finishes itself with a custom exit animation. It leaves once
 * isAdDismissed is set, or on a resume after both onStop and an ad click. A TaskRunnable is posted
 * through the ad container from onCreate. Pending jumpRunnable messages are removed before
 * finishing from onResume and in onDestroy. Immersive flags are set on every resume and focus
 * change so the navigation bar stays hidden.
 */
package com.valroren.dice.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;

import base.BaseActivity;
import com.valroren.dice.R;
import common.AppUtils;
import tasks.TaskRunnable;

public class WakeSplashActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public final int splashDuration;
    /**
     * Flags onResume combines to decide whether to leave; hasStopped is set in onStop.
     */
    public boolean isAdClicked;
    public boolean hasStopped;
    public boolean isAdDismissed;
    /**
     * Guards finishSplash so that finish() and the transition run at most once.
     */
    public boolean isFinished;
    public long startTime;
    public ViewGroup adContainer;
    public TextView skipText;

    public final SplashHandler jumpRunnable = new SplashHandler(this, 2);

    public WakeSplashActivity() {
        splashDuration = 2000;
        isAdClicked = false;
        hasStopped = false;
        isAdDismissed = false;
    }

    /**
     * Can be called more than once; calls after the first only log.
     */
    public final void finishSplash() {
        AppUtils.log("唤醒开屏", "finish()");
        if (!isFinished) {
            isFinished = true;
            finish();
            // Applied right after finish() so this exit uses the given animations instead of the
            // default transition.
            overridePendingTransition(R.anim.activity_zoom_exit, R.anim.activity_slide_out_down);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.log("唤醒开屏", "onCreate: " + savedInstanceState);
        setContentView(R.layout.activity_wake_splash);

        adContainer = findViewById(R.id.ad_container);
        skipText = findViewById(R.id.skip);
        ImageView errorImage = findViewById(R.id.error_text);
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        ActivityBackCallback backCallback = new ActivityBackCallback(2, true);
        onBackPressedDispatcher.addCallback(backCallback);

        // Posting defers the task to the view's message queue, so it runs after onCreate returns.
        adContainer.post(new TaskRunnable(23, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Window window = getWindow();
        View decorView = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(flags);
        String format = "onResume() -> hasStop: " + this.hasStopped + ", isAdClick: " + this.isAdClicked + ", isAdDismissed: " + this.isAdDismissed;
        AppUtils.log("唤醒开屏", format);
        // Leaves when the ad was dismissed, or when the screen was both stopped and the ad
        // clicked. A click with no onStop yet keeps the splash up.
        boolean shouldJump = this.isAdDismissed || (this.hasStopped && this.isAdClicked);
        AppUtils.log("唤醒开屏", "shouldJumpToMain onResume: " + shouldJump);
        if (shouldJump) {
            // Queued jumpRunnable messages are dropped first, so nothing queued on it runs after
            // this finish.
            jumpRunnable.removeCallbacksAndMessages(null);
            this.finishSplash();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Records that the screen left the foreground; onResume needs this together with
        // isAdClicked.
        hasStopped = true;
        AppUtils.log("唤醒开屏", "onStop");
    }

    @Override
    public final void onPause() {
        super.onPause();
        AppUtils.log("唤醒开屏", "onPause");
    }

    @Override
    public final void onDestroy() {
        // 释放资源
        jumpRunnable.removeCallbacksAndMessages(null);
        AppUtils.log("唤醒开屏", "onDestroy");
        super.onDestroy();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Set again here as well as in onResume, so the navigation bar is hidden again when the
        // window regains focus.
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(flags);
    }

}
