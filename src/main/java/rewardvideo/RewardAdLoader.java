package rewardvideo;

import android.content.Context;

import ads.loader.AdError;

import request.AdRequest;

/**
 * Loads a rewarded video for one placement. This base has no platform behind it and answers "no impl".
 */
public class RewardAdLoader {
    public final Context context;
    public final String placement;

    public RewardAdLoader(Context context, String placement) {
        this.context = context;
        this.placement = placement;
    }

    public void loadAd(AdRequest request, RewardAdListener listener) {
        listener.onAdFailed(new AdError(null, 0, "no impl", 6));
    }
}
