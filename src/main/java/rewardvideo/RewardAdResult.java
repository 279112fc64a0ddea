package rewardvideo;

import ads.adapter.AdLoadResult;

/**
 * A loaded rewarded video and the platform it came from.
 */
public final class RewardAdResult {
    public AdLoadResult platform;
}
