// Stand-in for the ad SDK's landing page reload holder: the field the app's code reads.
package landing;

import com.byazt.bn.BaseLandingPageActivity;

public final class HistoryClickListener {
    public BaseLandingPageActivity a;
}
