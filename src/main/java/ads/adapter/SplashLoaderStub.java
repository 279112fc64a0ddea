package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import ads.loader.AdError;

import splash.SplashAdListener;
import splash.SplashAdLoader;
import splash.SplashRequest;
import ads.waterfall.SplashCallback;

/**
 * 未实现的开屏广告 loader，展示时直接以 "no impl" 回调
 */
public final class SplashLoaderStub extends SplashAdLoader {
    public SplashLoaderStub(Activity context, String id) {
        super(context, id);
    }

    /**
     * Never displays an ad. Every call reports a "no impl" error at once, and listener must be
     * a SplashCallback or the cast throws ClassCastException.
     */
    @Override
    public final void loadAd(SplashRequest request, ViewGroup container, int timeout, SplashAdListener listener) {
        AdError error = new AdError(null, 0, "no impl", 6);
        ((SplashCallback) listener).onAdFailed(null, error);
    }
}
