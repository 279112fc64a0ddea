package ads.loader;

import androidx.appcompat.widget.B_2;

import ads.adapter.AdLoadResult;
import feed.FeedAdListener;

/**
 * BaseAdLoader.loadAd 对应的回调接口
 */
public interface AdLoadListener {
    /**
     * Failure delivers the platform and the error; success delivers the loaded ad.
     */
    void onAdFailed(AdLoadResult loader, B_2 info);

    void onAdLoaded(FeedAdListener info);
}
