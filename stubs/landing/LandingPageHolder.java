// Stand-in for the ad SDK's landing page holder that its reload task reads: the landing page activity.
package landing;

import com.byazt.bn.BaseLandingPageActivity;

public final class LandingPageHolder {
    public BaseLandingPageActivity activity;
}
