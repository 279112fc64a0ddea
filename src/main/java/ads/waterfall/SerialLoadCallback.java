/*
 * Per-source callback in the feed waterfall. Method a handles a failure: it logs, then either asks
 * the owning FeedWaterfallLoader to load the next source of the same serial or, at the last
 * source, passes the platform and error to the caller. Method b forwards a loaded result to the
 * caller. Each instance covers one index, and the next index gets a new callback.
 */
package ads.waterfall;

import ads.loader.AdError;
import androidx.compose.foundation.s0_2;

import common.AppUtils;

import ads.adapter.AdLoadResult;
import ads.loader.AdLoadListener;

import feed.FeedAdListener;

import reward.ArmorRewardRequest;

/**
 * 具体的广告信息流加载监听, 监听到错误时, 如果还有下一个广告源则加载下一个广告源, 直到加载成功或者序列中所有广告源加载完成.
 */
public final class SerialLoadCallback extends AdLoadCallback {
    public final FeedWaterfallLoader owner;
    public final int index;
    public final AdPoi.AdSerial serial;
    public final AdPoi.AdSource source;
    public final ArmorRewardRequest request;
    public final AdLoadListener listener;

    /**
     * callback goes into the inherited field a, which receives the final outcome; listener is kept
     * for the next source. FeedWaterfallLoader passes the same object for both.
     */
    public SerialLoadCallback(FeedWaterfallLoader owner, AdLoadListener callback, int index, AdPoi.AdSerial serial, AdPoi.AdSource source, ArmorRewardRequest request, AdLoadListener listener) {
        this.owner = owner;
        this.index = index;
        this.serial = serial;
        this.source = source;
        this.request = request;
        this.listener = listener;
        this.a = callback;
    }

    @Override
    public final void a(AdLoadResult platform, AdError error) {
        // Example: with 2 sources, a failure at index 0 loads index 1, and a failure at index 1
        // reports to the caller.
        boolean hasNext = index + 1 < serial.getSerial().size();
        AppUtils.logWarn("XMediationAdSdk", s0_2.l(index, "串行第", "条(从0开始)信息流加载失败, from: ")
                .append(source.getPlatform()).append(", error: ").append(error)
                .append(", 是否加载下一个: ").append(hasNext).toString());
        if (hasNext) {
            owner.loadSerial(serial, index + 1, request, listener);
        } else {
            AdLoadListener callback = (AdLoadListener) a;
            if (callback != null) {
                // Only the last source's platform and error reach the caller; earlier failures
                // appear only in the log.
                callback.onAdFailed(platform, error);
            }
            // Cleared after the final failure has been reported, so a later call to b finds a null
            // callback and skips the forward.
            a = null;
        }
    }

    @Override
    public final void b(FeedAdListener result) {
        // a is null only after the final failure branch has run.
        AdLoadListener callback = (AdLoadListener) a;
        if (callback != null) {
            callback.onAdLoaded(result);
        }
        AppUtils.logInfo("XMediationAdSdk", "串行第" + index + "条(从0开始)信息流加载成功, from: " + result.platform);
    }
}
