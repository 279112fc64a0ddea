/*
 * Load callback for a rewarded video: an error or a result.
 */
package rewardvideo;

import ads.loader.AdError;

public interface RewardAdListener {
    void onAdFailed(AdError error);

    void onAdLoaded(RewardAdResult result);
}
