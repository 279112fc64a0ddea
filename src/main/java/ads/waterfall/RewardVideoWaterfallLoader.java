/*
 * Runs a reward video waterfall for this loader's placement. loadAd picks a serial with
 * AdPoiManager.pickSerial and starts loadSerial at index 0. Each source's loader gets a
 * RewardVideoCallback, which calls loadSerial with the next index on failure and forwards a
 * success to the caller. A missing serial or an empty source list is reported to the callback with
 * error code 6.
 */
package ads.waterfall;

import android.content.Context;

import ads.loader.AdError;
import androidx.compose.foundation.s0_2;

import com.valroren.xad.core.EmptyAdAdapter;

import ads.adapter.AdAdapter;

import request.AdRequest;

import rewardvideo.RewardAdListener;
import rewardvideo.RewardAdLoader;

public final class RewardVideoWaterfallLoader extends RewardAdLoader {

    public RewardVideoWaterfallLoader(Context context, String placement) {
        super(context, placement);
    }

    @Override
    public final void loadAd(AdRequest request, RewardAdListener callback) {
        String placement = this.placement;
        AdPoi.AdSerial serial = AdPoiManager.pickSerial(placement);
        if (serial == null) {
            callback.onAdFailed(new AdError(null, 0,
                    s0_2.f("未找到poi", placement, "对应的广告序列"), 6));
            return;
        }
        // 从序列中第一个广告源开始加载
        loadSerial(serial, 0, request, callback);
    }

    /**
     * Called from loadAd with index 0 and from RewardVideoCallback with the previous index plus
     * one, which it does only while that index is in range.
     */
    public final void loadSerial(AdPoi.AdSerial serial, int index, AdRequest request, RewardAdListener listener) {
        if (serial.getSerial() == null || serial.getSerial().isEmpty()) {
            listener.onAdFailed(new AdError(null, 0, "广告序列为空", 6));
            return;
        }
        AdPoi.AdSource source = serial.getSerial().get(index);
        AdAdapter adapter = AdPoiManager.findAdapter(source);
        if (adapter == null) {
            // A platform with no registered adapter gets an EmptyAdAdapter, so a loader is still
            // created for that source.
            adapter = new EmptyAdAdapter();
        }
        RewardAdLoader loader = adapter.createRewardLoader(context, source.getId());
        // The listener is passed twice, as the callback for the final outcome and as the listener
        // carried to later sources.
        loader.loadAd(request, new RewardVideoCallback(this, listener, index, serial, source, request, listener));
    }
}
