package com.valroren.dice.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import ads.adapter.AdLoadResult;
import ads.loader.AdError;
import ads.waterfall.AdLoadCallback;
import app.ads.model.ColorTheme;
import app.ads.model.DislikeGroup;
import app.holder.DispatchHolder;
import app.turntable.entity.TurntableHistoryEntity;
import app.ui.dialog.DismissListener;

import com.valroren.dice.util.PreferenceCache;

import common.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import recycler.ItemActionListener;
import rewardvideo.RewardAdResult;
import splash.SplashAdResult;

/**
 * Callbacks that act on their owner, picked by kind: 20 the bomb dialog's ad dismissal, 21 a palette
 * picked, 22 only holds FingertipActivity (FingertipView hides and restores its system bars through
 * owner), 23 the rewarded video of RewardVideoTransitActivity, 24 the launch splash ad, 25 a template
 * picked, 26 the wheel history loaded, 27 the wake splash ad, 29 only holds the bomb dialog's callback
 * as its feed ad's dislike callback.
 */
public final class ScreenCallback extends AdLoadCallback implements DismissListener, ItemActionListener, Function1<Object, Object> {
    public final int kind;
    public final Object owner;

    public ScreenCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClosed() {
        if (kind == 20) {
            ((DismissListener) owner).onClosed();
        }
    }

    @Override
    public void j(AdError error) {
        if (kind == 23) {
            // Nothing is granted; the activity's own timeout closes it.
            AppUtils.log("激励视频", "onAdFailed: " + error);
        }
    }

    @Override
    public void h(RewardAdResult result) {
        if (kind == 23) {
            AppUtils.log("激励视频", "onAdLoaded: " + result.platform);
        }
    }

    @Override
    public void l(AdLoadResult platform, AdError error) {
        switch (kind) {
            case 24:
                AppUtils.log("开屏页", "onAdFailed: " + platform + ", " + error);
                ((SplashActivity) owner).scheduleJump();
                return;
            case 27:
                AppUtils.log("唤醒开屏", "onAdFailed: " + platform + ", " + error);
                ((WakeSplashActivity) owner).finishSplash();
                return;
        }
    }

    @Override
    public void m(SplashAdResult result) {
        switch (kind) {
            case 24:
                AppUtils.log("开屏页", "onAdLoaded: " + result.platform);
                ((SplashActivity) owner).skipText.setVisibility(View.VISIBLE);
                return;
            case 27:
                AppUtils.log("唤醒开屏", "onAdLoaded: " + result.platform);
                ((WakeSplashActivity) owner).skipText.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public void onItemAction(View view, Object item) {
        if (kind == 21) {
            // A palette row was chosen: it is kept in SP_0023, and the wheel redraws with it.
            ColorTemplateListActivity activity = (ColorTemplateListActivity) owner;
            ColorTheme palette = (ColorTheme) item;
            SharedPreferences.Editor editor = ((SharedPreferences) DispatchHolder.createPrefsHolder().target).edit();
            editor.putString("SP_0023", palette.id);
            editor.apply();
            PreferenceCache.valueCache.put("SP_0023", palette.id);
            activity.colorTemplate = palette;
            activity.adapter.extra = palette;
            activity.adapter.refresh();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (kind == 25 && item instanceof DislikeGroup) {
            TemplateListActivity activity = (TemplateListActivity) owner;
            activity.startActivityForResult(MakeTurntableActivity.createIntent(activity, (DislikeGroup) item, 0), 100);
        }
    }

    @Override
    public Object invoke(Object result) {
        if (kind == 26) {
            // The history rows, newest first; with none the empty view shows.
            TurntableHistoryActivity activity = (TurntableHistoryActivity) owner;
            ArrayList<TurntableHistoryEntity> rows = new ArrayList<>((List<TurntableHistoryEntity>) result);
            Collections.sort(rows, (first, second) -> Long.compare(second.getTimestamp(), first.getTimestamp()));
            activity.adapter.setData(rows);
            activity.emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        }
        return null;
    }
}
