/*
 * Static hook that logs a failed interaction-ad load, but only while AppUtils.debug is on.
 */
package listener;

import ads.loader.AdError;

import common.AppUtils;

public interface InteractionAdListener {
    static void logError(AdError error) {
        AppUtils.log("唤醒开屏", "loadInteractionAd error: " + error);
    }
}
