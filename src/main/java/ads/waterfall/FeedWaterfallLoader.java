/*
 * Runs a feed ad waterfall for this loader's placement. loadAd picks a serial with
 * AdPoiManager.pickSerial and starts loadSerial at index 0. Each source is loaded with a
 * SerialLoadCallback, which calls loadSerial again with the next index when that source fails. A
 * missing serial or an empty source list is reported to the listener as an AdError with code 6.
 */
package ads.waterfall;

import android.content.Context;

import ads.loader.AdError;
import androidx.compose.foundation.s0_2;

import com.valroren.xad.core.EmptyAdAdapter;

import ads.adapter.AdAdapter;
import ads.loader.AdLoadListener;
import ads.loader.BaseAdLoader;

import reward.ArmorRewardRequest;

public final class FeedWaterfallLoader extends BaseAdLoader {

    public FeedWaterfallLoader(Context context, String placement) {
        super(context, placement);
    }

    @Override
    public final void loadAd(ArmorRewardRequest request, AdLoadListener callback) {
        String placement = this.placement;
        AdPoi.AdSerial serial = AdPoiManager.pickSerial(placement);
        if (serial == null) {
            callback.onAdFailed(null, new AdError(null, 0,
                    s0_2.f("未找到poi", placement, "对应的广告序列"), 6));
            return;
        }
        // 从序列中第一个广告源开始加载
        loadSerial(serial, 0, request, callback);
    }

    /**
     * The index comes from loadAd (0) or from SerialLoadCallback (previous index plus one), and
     * the callback advances only while another source exists.
     */
    public final void loadSerial(AdPoi.AdSerial serial, int index, ArmorRewardRequest request, AdLoadListener listener) {
        if (serial.getSerial() == null || serial.getSerial().isEmpty()) {
            listener.onAdFailed(null, new AdError(null, 0, "广告序列为空", 6));
            return;
        }
        AdPoi.AdSource source = serial.getSerial().get(index);
        AdAdapter adapter = AdPoiManager.findAdapter(source);
        if (adapter == null) {
            // A platform with no registered adapter gets an EmptyAdAdapter, so a loader is still
            // created for that source.
            adapter = new EmptyAdAdapter();
        }
        // The same listener is passed twice: once as the callback for the final result and once to
        // carry forward to later sources.
        adapter.createFeedAdLoader(context, source.getId())
                .loadAd(request, new SerialLoadCallback(this, listener, index, serial, source, request, listener));
    }
}
