package ads.loader;

import androidx.appcompat.widget.B_2;

import ads.adapter.AdLoadResult;
import ads.feed.FeedAdListener;

/**
 * BaseAdLoader.loadAd 对应的回调接口
 */
public interface AdLoadListener {
    /**
     * Success delivers the result and a B_2 value; failure delivers only a FeedAdListener.
     */
    void onAdLoaded(AdLoadResult loader, B_2 info);

    void onAdFailed(FeedAdListener info);
}
