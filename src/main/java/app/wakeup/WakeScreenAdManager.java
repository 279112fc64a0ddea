/*
 * Decides which wake-screen ad to show when the app comes back to the foreground, and holds the
 * singleton state that the lifecycle tracker writes on going to the background: the time and the
 * activity class left behind. showScreenAd picks an ad serial for the scene. Depending on its
 * type, it starts a splash activity, a full-screen video waterfall or an interaction waterfall. A
 * missing serial or any other type is only logged.
 */
package app.wakeup;

import android.app.Activity;
import android.content.Intent;

import app.holder.DispatchHolder;

import com.valroren.dice.activity.SplashActivity;
import com.valroren.dice.activity.WakeSplashActivity;

import common.AppUtils;

import request.AdRequest;
import adshow.AdShowCallback;

import ads.waterfall.AdPoi;
import ads.waterfall.AdPoiManager;
import ads.waterfall.AdType;
import ads.waterfall.FullScreenVideoWaterfallLoader;
import ads.waterfall.InteractionWaterfallLoader;

public final class WakeScreenAdManager {

    /**
     * Splash activities. The lifecycle tracker skips the wake ad when either one is in the
     * foreground or was left in the background.
     */
    public static final Class[] activities = {SplashActivity.class, WakeSplashActivity.class};
    /**
     * An activity class name containing this package also blocks the wake ad. The tracker reads
     * only index 0.
     */
    public static final String[] excludePackages = {"com.bytedance.sdk.openadsdk"};
    public static WakeScreenAdManager instance;

    /**
     * Lazily creates the shared instance with lastBackgroundTime 0, which the tracker reads as the
     * app never having gone to the background.
     */
    public static WakeScreenAdManager getInstance() {
        if (instance == null) {
            synchronized (WakeScreenAdManager.class) {
                if (instance == null) {
                    WakeScreenAdManager manager = new WakeScreenAdManager();
                    manager.lastBackgroundTime = 0L;
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public long lastBackgroundTime;
    public Class backgroundActivity;

    public static void showScreenAd(Activity foreground, int scence) {
        AppUtils.log("唤醒开屏", "showScreenAd: " + scence);

        // A scence of 2 picks serial key "4" and any other value picks "5". The tracker passes 2
        // on a first launch and 1 otherwise.
        AdPoi.AdSerial adSerial = AdPoiManager.pickSerial(scence == 2 ? "4" : "5");

        if (adSerial != null && adSerial.getAdType() == AdType.SPLASH) {
            AppUtils.log("唤醒开屏", "startWakeFlash...");
            foreground.startActivity(new Intent(foreground, WakeSplashActivity.class));
            // Zero enter and exit animations, so the splash appears without a visible transition.
            foreground.overridePendingTransition(0, 0);
        } else if (adSerial != null && adSerial.getAdType() == AdType.FULL_VIDEO) {
            AppUtils.log("唤醒开屏", "loadFullVideo...");

            new FullScreenVideoWaterfallLoader(foreground, "3").loadAd(new AdRequest(20), new DispatchHolder(6, foreground));
        } else if (adSerial != null && adSerial.getAdType() == AdType.INTERACTION) {
            new InteractionWaterfallLoader(foreground, "6").loadAd(new AdRequest(22), new AdShowCallback(17));
        } else {
            AppUtils.log("唤醒开屏", "showScreenAd with nothing since adType is not support: " + adSerial);
        }
    }
}
