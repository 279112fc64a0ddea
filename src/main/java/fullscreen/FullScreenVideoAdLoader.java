package fullscreen;

import android.content.Context;

import app.holder.DispatchHolder;
import request.AdRequest;

/**
 * Loads a full-screen video for one placement, reporting to the given holder.
 */
public abstract class FullScreenVideoAdLoader {
    public final Context context;
    public final String placement;

    public FullScreenVideoAdLoader(Context context, String placement) {
        this.context = context;
        this.placement = placement;
    }

    public abstract void loadAd(AdRequest request, DispatchHolder listener);
}
