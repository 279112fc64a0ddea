/*
 * Loads a full-screen video ad for this loader's placement from the first source of the serial
 * chosen by AdPoiManager.pickSerial. The listener is handed straight to the adapter's loader, so
 * no per-source callback steps to later sources. A missing serial or an empty source list is
 * passed to DispatchHolder.logFullScreenError as an AdError with code 6, and the listener is not
 * called.
 */
package ads.waterfall;

import android.content.Context;

import ads.loader.AdError;
import androidx.compose.foundation.s0_2;

import com.valroren.xad.core.EmptyAdAdapter;

import ads.adapter.AdAdapter;

import app.holder.DispatchHolder;

import request.AdRequest;

import fullscreen.FullScreenVideoAdLoader;

public final class FullScreenVideoWaterfallLoader extends FullScreenVideoAdLoader {

    public FullScreenVideoWaterfallLoader(Context context, String placement) {
        super(context, placement);
    }

    @Override
    public final void loadAd(AdRequest request, DispatchHolder listener) {
        String placement = this.placement;
        AdPoi.AdSerial serial = AdPoiManager.pickSerial(placement);
        if (serial == null) {
            DispatchHolder.logFullScreenError(new AdError(null, 0,
                    s0_2.f("未找到poi", placement, "对应的广告序列"), 6));
            return;
        }
        if (serial.getSerial() == null || serial.getSerial().isEmpty()) {
            DispatchHolder.logFullScreenError(new AdError(null, 0, "广告序列为空", 6));
            return;
        }
        // Only index 0 is read, and later sources in the serial are not tried by this class.
        AdPoi.AdSource source = serial.getSerial().get(0);
        AdAdapter adapter = AdPoiManager.findAdapter(source);
        if (adapter == null) {
            // A platform with no registered adapter gets an EmptyAdAdapter, so a loader is still
            // created.
            adapter = new EmptyAdAdapter();
        }
        FullScreenVideoAdLoader loader = adapter.createFullScreenVideoLoader(context, source.getId());
        loader.loadAd(request, listener);
    }
}
