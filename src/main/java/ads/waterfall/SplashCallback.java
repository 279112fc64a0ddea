/*
 * Per-source callback in the splash waterfall. Method l handles a failure: it logs, then either
 * asks the owning SplashWaterfallLoader to load the next source with the same request, container
 * and timeout, or, at the last source, passes the error to the caller. Method m forwards a loaded
 * result. Each instance covers one index, and every retry receives the original container and
 * timeout unchanged.
 */
package ads.waterfall;

import android.view.ViewGroup;

import ads.loader.AdError;
import androidx.compose.foundation.s0_2;

import common.AppUtils;

import ads.adapter.AdLoadResult;

import splash.SplashAdListener;
import splash.SplashAdResult;
import splash.SplashRequest;

/**
 * 开屏加载监听, 监听到错误时, 如果还有下一个广告源则加载下一个广告源, 直到加载成功或者序列中所有广告源加载完成.
 */
public final class SplashCallback extends AdLoadCallback {
    public final SplashWaterfallLoader owner;
    public final int index;
    public final AdPoi.AdSerial serial;
    public final AdPoi.AdSource source;
    public final SplashRequest request;
    public final ViewGroup container;
    public final int timeout;
    public final SplashAdListener listener;

    /**
     * callback goes into the inherited field a for the final outcome; container, timeout and
     * listener are kept so the next source loads with the same arguments. SplashWaterfallLoader
     * passes the same object as callback and listener.
     */
    public SplashCallback(SplashWaterfallLoader owner, SplashAdListener callback, int index, AdPoi.AdSerial serial, AdPoi.AdSource source, SplashRequest request, ViewGroup container, int timeout, SplashAdListener listener) {
        this.owner = owner;
        this.index = index;
        this.serial = serial;
        this.source = source;
        this.request = request;
        this.container = container;
        this.timeout = timeout;
        this.listener = listener;
        this.a = callback;
    }

    @Override
    public final void l(AdLoadResult platform, AdError error) {
        // Example: with 3 sources, failures at index 0 and 1 load the next source, and index 2
        // reports the error.
        boolean hasNext = index + 1 < serial.getSerial().size();
        AppUtils.logWarn("XMediationAdSdk", s0_2.l(index, "串行第", "条(从0开始)开屏广告加载失败, from: ")
                .append(source.getPlatform()).append(", error: ").append(error)
                .append(", 是否加载下一个: ").append(hasNext).toString());
        if (hasNext) {
            // The timeout is passed on unchanged, so each source gets the full value rather than
            // what remains of it.
            owner.loadSerial(serial, index + 1, request, container, timeout, listener);
        } else {
            SplashAdListener callback = (SplashAdListener) a;
            if (callback != null) {
                callback.onAdFailed(platform, error);
            }
            // Cleared after the final failure has been reported, so a later call to m finds a null
            // callback and skips the forward.
            a = null;
        }
    }

    @Override
    public final void m(SplashAdResult result) {
        // a is null only after the final failure branch has run.
        SplashAdListener callback = (SplashAdListener) a;
        if (callback != null) {
            callback.onAdLoaded(result);
        }
        AppUtils.logInfo("XMediationAdSdk", "串行第" + index + "条(从0开始)开屏广告加载成功, from: " + result.platform);
    }
}
