/*
 * Turns a reward outcome into a Bundle built by the activity's i method and hands that Bundle to
 * its t method. This happens both for an error with a code and message and for a result object.
 * The constructor captures the reward id, prop id and session id passed along on the error path.
 */
package reward;

import android.os.Bundle;

import com.byazt.fgj.v_2;
import com.byazt.fgj.xx;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTRewardVideoActivity;

public final class RewardVideoResultCallback implements v_2.g_2 {

    public final  TTRewardVideoActivity activity;
    public final  int rewardId;
    public final  int newPropId;
    public final  String sessionId;

    public RewardVideoResultCallback(TTRewardVideoActivity activity, int rewardId, int newPropId, String sessionId) {
     this.activity = activity;
     this.rewardId = rewardId;
     this.newPropId = newPropId;
     this.sessionId = sessionId;
    }

    @Override
    public final void bm(int code, String message) {
        int i = TTRewardVideoActivity.D;
        Bundle rewardResult = activity.i(rewardId, false, code, message, newPropId, sessionId, false);
        activity.t(rewardResult);
    }

    @Override
    public final void bm(xx.hk rewardResult) {
        int rewardAmount = rewardResult.s.bm();
        String rewardName = rewardResult.s.qu();
        Bundle rewardResultBundle;

        // When rewardResult.qu is true, the bundle gets true, code 10111 and "reward failed".
        // Otherwise it gets false, code 10112 and "server refuse". Both branches pass the amount
        // and name taken from rewardResult.s.
        if (rewardResult.qu) {
            int i = TTRewardVideoActivity.D;
            rewardResultBundle = activity.i(rewardId, true, 10111, "reward failed", rewardAmount, rewardName, true);
        } else {
            int i2 = TTRewardVideoActivity.D;
            rewardResultBundle = activity.i(rewardId, false, 10112, "server refuse", rewardAmount, rewardName, true);
        }
        activity.t(rewardResultBundle);
    }
}
