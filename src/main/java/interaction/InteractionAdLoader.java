package interaction;

import android.content.Context;

import ads.loader.AdError;

import listener.InteractionAdListener;
import request.AdRequest;

/**
 * Loads an interaction ad for one placement. This base has no platform behind it and only logs "no impl".
 */
public class InteractionAdLoader {
    public final Context context;
    public final String placement;
    public final int kind;

    public InteractionAdLoader(Context context, String placement, int kind) {
        this.context = context;
        this.placement = placement;
        this.kind = kind;
    }

    public InteractionAdLoader(Context context, String placement) {
        this(context, placement, 0);
    }

    public void loadAd(AdRequest request, InteractionAdListener listener) {
        InteractionAdListener.logError(new AdError(null, 0, "no impl", 6));
    }
}
