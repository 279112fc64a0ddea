package ads.feed;

import android.content.Context;

import ads.loader.AdError;

import ads.loader.AdLoadListener;
import ads.loader.BaseAdLoader;
import reward.ArmorRewardRequest;

/**
 * The feed loader of an adapter with no feed implementation: answers "no impl".
 */
public final class FeedAdLoader extends BaseAdLoader {
    public final int kind;

    public FeedAdLoader(Context context, String placement, int kind) {
        super(context, placement);
        this.kind = kind;
    }

    @Override
    public void loadAd(ArmorRewardRequest request, AdLoadListener callback) {
        callback.onAdFailed(null, new AdError(null, 0, "no impl", 6));
    }
}
