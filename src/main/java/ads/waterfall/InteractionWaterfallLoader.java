/*
 * Loads an interaction ad for this loader's placement from the first source of the serial chosen
 * by AdPoiManager.pickSerial. The callback is handed straight to the adapter's loader, so no
 * wrapper steps to later sources. A missing serial or an empty source list goes to
 * InteractionAdListener.logError as an AdError with code 6, and the callback is not called.
 */
package ads.waterfall;

import android.content.Context;

import ads.loader.AdError;
import androidx.compose.foundation.s0_2;

import com.valroren.xad.core.EmptyAdAdapter;

import ads.adapter.AdAdapter;

import request.AdRequest;

import listener.InteractionAdListener;

import interaction.InteractionAdLoader;

public final class InteractionWaterfallLoader extends InteractionAdLoader {

    public InteractionWaterfallLoader(Context context, String placement) {
        super(context, placement);
    }

    @Override
    public final void loadAd(AdRequest request, InteractionAdListener callback) {
        String placement = this.placement;
        AdPoi.AdSerial serial = AdPoiManager.pickSerial(placement);
        if (serial == null) {
            InteractionAdListener.logError(new AdError(null, 0,
                    s0_2.f("未找到poi", placement, "对应的广告序列"), 6));
            return;
        }
        if (serial.getSerial() == null || serial.getSerial().isEmpty()) {
            InteractionAdListener.logError(new AdError(null, 0, "广告序列为空", 6));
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
        InteractionAdLoader loader = adapter.createInteractionAdLoader(context, source.getId());
        loader.loadAd(request, callback);
    }
}
