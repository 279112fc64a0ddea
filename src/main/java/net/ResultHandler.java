package net;

import android.content.SharedPreferences;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.Gson;

import app.ads.model.AdDislikeInfo;
import app.holder.DispatchHolder;
import common.AppUtils;

/**
 * Handlers picked by kind: 24 receives the ad configuration request's result (or error) and keeps
 * its pois under SP_0004, where AppUtil.initAdIds reads them at the next start; 26 pads an
 * edge-to-edge view by the system bars.
 */
public final class ResultHandler implements OnApplyWindowInsetsListener {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    public void onSuccess(Object result) {
        if (kind == 24) {
            AdDislikeInfo info = (AdDislikeInfo) result;
            if (info.getData() != null) {
                SharedPreferences.Editor edit = ((SharedPreferences) DispatchHolder.createPrefsHolder().target).edit();
                edit.putString("SP_0004", new Gson().toJson(info.getData()));
                edit.apply();
            }
        }
    }

    public void onError(Exception e) {
        if (kind == 24) {
            AppUtils.log("AdConfigUtil", "request adConfig error: " + e);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
