package listener;

import androidx.appcompat.widget.B_2;

import common.AppUtils;

public interface InteractionAdListener {
    static void logError(B_2 error) {
        AppUtils.log("唤醒开屏", "loadInteractionAd error: " + error);
    }
}
