package feed;

import ads.adapter.AdLoadResult;

/**
 * A loaded feed (express) ad: its platform, the SDK's express ad and the callback bound to it.
 */
public final class FeedAdListener {
    public AdLoadResult platform;
    public Object expressAd;
    public Object adCallback;
}
