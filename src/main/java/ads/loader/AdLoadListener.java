package ads.loader;

import ads.adapter.AdLoadResult;
import feed.FeedAdListener;

/**
 * BaseAdLoader.loadAd 对应的回调接口
 */
public interface AdLoadListener {
    /**
     * Failure delivers the platform and the error; success delivers the loaded ad.
     */
    void onAdFailed(AdLoadResult platform, AdError error);

    void onAdLoaded(FeedAdListener info);
}
