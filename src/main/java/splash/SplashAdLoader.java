package splash;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Loads a splash ad for one placement into a container, reporting to a SplashAdListener.
 */
public abstract class SplashAdLoader {
    public final Activity context;
    public final String placement;

    public SplashAdLoader(Activity context, String placement) {
        this.context = context;
        this.placement = placement;
    }

    public abstract void loadAd(SplashRequest request, ViewGroup container, int timeout, SplashAdListener listener);
}
