/*
 * Reacts to events that carry a type and a session id. It sets the activity's B flag to true on a
 * "show" event whose id equals the value from the activity's nh_2 object, and does nothing while
 * nh_2 is null.
 */
package reward;

import android.text.TextUtils;

import com.byazt.mp.ra;
import com.byazt.nj.s_2;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTRewardVideoActivity;

public final class RewardVideoEventListener implements s_2 {
    public final TTRewardVideoActivity activity;

    public RewardVideoEventListener(TTRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void bm(String type, String sessionId) {
        int i = TTRewardVideoActivity.D;
        TTRewardVideoActivity activity = this.activity;
        ra eventInfo = activity.nh_2;
        if (eventInfo != null) {
            String expectedId = eventInfo.np();
            // TextUtils.equals treats two nulls as equal, so a null sessionId matches a null
            // expected id.
            if (TextUtils.equals("show", type) && TextUtils.equals(sessionId, expectedId)) {
                activity.B.set(true);
            }
        }
    }
}
