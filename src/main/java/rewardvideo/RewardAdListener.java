package rewardvideo;

import androidx.appcompat.widget.B_2;

public interface RewardAdListener {
    void onAdFailed(B_2 error);

    void onAdLoaded(RewardAdResult result);
}
