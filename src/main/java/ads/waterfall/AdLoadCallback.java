package ads.waterfall;

import ads.adapter.AdLoadResult;
import ads.loader.AdError;
import ads.loader.AdLoadListener;
import feed.FeedAdListener;
import rewardvideo.RewardAdListener;
import rewardvideo.RewardAdResult;
import splash.SplashAdListener;
import splash.SplashAdResult;

/**
 * Base of the ad load callbacks: the feed, rewarded-video and splash listener calls land on the hooks a
 * subclass overrides (a/b feed, h/j reward, l/m splash); a holds the downstream listener.
 */
public abstract class AdLoadCallback implements AdLoadListener, RewardAdListener, SplashAdListener {
    public Object a;

    public void a(AdLoadResult platform, AdError error) {
    }

    public void b(FeedAdListener result) {
    }

    public void h(RewardAdResult result) {
    }

    public void j(AdError error) {
    }

    public void l(AdLoadResult platform, AdError error) {
    }

    public void m(SplashAdResult result) {
    }

    /**
     * Feed and splash failures share this signature; a callback overrides only its own hook.
     */
    @Override
    public final void onAdFailed(AdLoadResult platform, AdError error) {
        a(platform, error);
        l(platform, error);
    }

    @Override
    public final void onAdLoaded(FeedAdListener result) {
        b(result);
    }

    @Override
    public final void onAdFailed(AdError error) {
        j(error);
    }

    @Override
    public final void onAdLoaded(RewardAdResult result) {
        h(result);
    }

    @Override
    public final void onAdLoaded(SplashAdResult result) {
        m(result);
    }
}
