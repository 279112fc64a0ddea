/*
 * Runs a splash ad waterfall for this loader's placement. loadAd picks a serial with
 * AdPoiManager.pickSerial and starts loadSerial at index 0, passing the container and timeout
 * along. Each source's loader gets a SplashCallback, which calls loadSerial with the next index on
 * failure and forwards a success. A missing serial or an empty source list is reported to the
 * callback with a null platform and error code 6.
 */
package ads.waterfall;

import android.app.Activity;
import android.view.ViewGroup;

import ads.loader.AdError;
import androidx.compose.foundation.s0_2;

import com.valroren.xad.core.EmptyAdAdapter;

import ads.adapter.AdAdapter;

import splash.SplashAdListener;
import splash.SplashAdLoader;
import splash.SplashRequest;

public final class SplashWaterfallLoader extends SplashAdLoader {

    public SplashWaterfallLoader(Activity activity, String placement) {
        super(activity, placement);
    }

    @Override
    public final void loadAd(SplashRequest request, ViewGroup container, int timeout, SplashAdListener callback) {
        String placement = this.placement;
        AdPoi.AdSerial serial = AdPoiManager.pickSerial(placement);
        if (serial == null) {
            callback.onAdFailed(null, new AdError(null, 0,
                    s0_2.f("未找到poi", placement, "对应的广告序列"), 6));
            return;
        }
        loadSerial(serial, 0, request, container, timeout, callback);
    }

    /**
     * Called from loadAd with index 0 and from SplashCallback with the previous index plus one,
     * which it does only while that index is in range.
     */
    public final void loadSerial(AdPoi.AdSerial serial, int index, SplashRequest request, ViewGroup container, int timeout, SplashAdListener listener) {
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
        SplashAdLoader loader = adapter.createSplashLoader(context, source.getId());
        // The listener is passed twice, as the callback for the final outcome and as the listener
        // carried to the next source, together with the same container and timeout.
        loader.loadAd(request, container, timeout, new SplashCallback(this, listener, index, serial, source, request, container, timeout, listener));
    }
}
