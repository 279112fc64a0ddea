/*
 * Counts started activities to tell when the app enters the foreground, and on each entry decides
 * whether to show a wake-screen ad, records analytics and updates a launch count.
 * onActivityStarted and onActivityStopped share app.launchCount. When a stop brings it to zero,
 * the time and activity class are stored on the WakeScreenAdManager singleton and in AppUtil, and
 * the next start from zero reads them back. Resume and pause keep app.currentActivity pointing at
 * the resumed activity.
 */
package lifecycle;

import app.wakeup.WakeScreenAdManager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.holder.DispatchHolder;

import com.valroren.dice.activity.MainActivity;
import com.valroren.dice.app.App;
import com.valroren.dice.util.AppUtil;
import com.valroren.dice.util.DeviceCompat;
import com.valroren.dice.util.AgreementState;

import common.AppUtils;
import format.MessageFormatter;
import analytics.Analytics;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public final App app;

    public ActivityLifecycleTracker(App app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppUtils.log("ActivityLifecycle", "onActivityCreated:" + activity.getClass().getName());

        // Creating MainActivity clears both the stored time and the stored class. The next entry
        // is then treated as a first launch, and a splash class left from earlier cannot block the
        // ad.
        if (MainActivity.class.equals(activity.getClass())) {
            WakeScreenAdManager.getInstance().backgroundActivity = null;
            WakeScreenAdManager.getInstance().lastBackgroundTime = 0;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppUtils.log("ActivityLifecycle", "onActivityPaused:" + activity.getClass().getName());
        // Clears the reference only while it still points at the paused activity, so an activity
        // that has already resumed keeps its reference.
        if (app.currentActivity == activity) {
            app.currentActivity = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppUtils.log("ActivityLifecycle", "onActivityResumed:" + activity.getClass().getName());
        app.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppUtils.log("ActivityLifecycle", "onActivityStarted:" + activity.getClass().getName());

        // launchCount is starts minus stops, so zero or below means no activity was started and
        // the app is entering the foreground. The increment at the end runs on every start.
        if (app.launchCount <= 0) {
            AppUtils.log("ActivityLifecycle", "进入前台: " + activity);
            WakeScreenAdManager manager = WakeScreenAdManager.getInstance();
            AppUtils.log("唤醒开屏", "intoForeground: " + activity);
            // Compatibility level 100 skips both the analytics and the ad, but the start-count
            // update below still runs.
            if (DeviceCompat.compatLevel == 100) {
                AppUtils.log("唤醒开屏", "广告未启用");
            } else if (!AgreementState.INSTANCE.userAgreed) {
                AppUtils.log("唤醒开屏", "未同意用户协议");
            } else {
                long now = System.currentTimeMillis();
                long lastBackgroundTime = manager.lastBackgroundTime;
                // When lastBackgroundTime is 0, elapsed equals the whole current epoch time in
                // milliseconds. That is far above 60000, so the ad check below still runs on a
                // first launch.
                long elapsed = now - lastBackgroundTime;
                boolean firstLaunch = lastBackgroundTime == 0L;
                AppUtils.log("唤醒开屏",
                        firstLaunch ? "首次启动"
                        : MessageFormatter.format(elapsed, "后台切换至前台时间："));
                if (manager.lastBackgroundTime == 0L) {
                    Analytics.event("into_foreground_duration_150", "首次启动");
                } else {
                    // Elapsed times of up to 60 s report exact seconds, for example 45000 ms gives
                    // "45s". Longer times report whole minutes, so 5400000 ms gives "90min". Above
                    // 120 minutes the buckets are coarse: 7500000 ms is 125 min and gives ">2h",
                    // and anything over 300 min gives ">5h".
                    long seconds = elapsed / 1000L;
                    int secondsInt = (int) seconds;
                    if (secondsInt <= 60) {
                        Analytics.event("into_foreground_duration_150", secondsInt + "s");
                    } else {
                        int minutes = (int) (seconds / 60L);
                        if (minutes > 300) {
                            Analytics.event("into_foreground_duration_150", ">5h");
                        } else if (minutes > 240) {
                            Analytics.event("into_foreground_duration_150", ">4h");
                        } else if (minutes > 180) {
                            Analytics.event("into_foreground_duration_150", ">3h");
                        } else if (minutes > 120) {
                            Analytics.event("into_foreground_duration_150", ">2h");
                        } else {
                            Analytics.event("into_foreground_duration_150", minutes + "min");
                        }
                    }
                }
                // Requires at least a minute in the background, so a return after 59 s shows no
                // ad.
                if (elapsed >= 60000) {
                    // no wake ad when a splash screen is in the foreground or was left in the background
                    boolean splashInvolved = false;
                    for (Class splashClass : WakeScreenAdManager.activities) {
                        if (splashClass.equals(activity.getClass()) || splashClass.equals(manager.backgroundActivity)) {
                            splashInvolved = true;
                            break;
                        }
                    }
                    if (!splashInvolved) {
                        // Only the first exclude package is checked, against the foreground class
                        // name and the stored background class name.
                        String excludePackage = WakeScreenAdManager.excludePackages[0];
                        Class backgroundActivity = manager.backgroundActivity;
                        if (activity.getClass().getName().contains(excludePackage)) {
                            AppUtils.log("唤醒开屏", "foreground activity contains excludePackage");
                        } else if (backgroundActivity != null && backgroundActivity.getName().contains(excludePackage)) {
                            AppUtils.log("唤醒开屏", "background activity contains excludePackage");
                        } else {
                            // Scene 2 marks a first launch and scene 1 a return from the
                            // background. showScreenAd maps these to different serial keys.
                            WakeScreenAdManager.showScreenAd(activity, firstLaunch ? 2 : 1);
                        }
                    }
                }
            }
            // Recorded on every foreground entry, whether or not the ad checks above ran.
            AppUtil.foregroundTime = System.currentTimeMillis();
            // A foreground entry within 15 s of the last background is not counted as a new
            // launch; backgroundTime 0 means the app has never gone to the background. The counter is
            // persisted under "SP_0009".
            if (AppUtil.backgroundTime == 0 || System.currentTimeMillis() - AppUtil.backgroundTime > 15000) {
                AppUtil.appStartCount += 1;
                // Writes the new count immediately, with the value first and the key second.
                DispatchHolder.createPrefsHolder().putIntPref(AppUtil.appStartCount, "SP_0009");
            }
            AppUtils.log("UserActionUtil", "onAppIntoForeground start app count: " + AppUtil.appStartCount);
        }
        app.launchCount += 1;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppUtils.log("ActivityLifecycle", "onActivityStopped:" + activity.getClass().getName());
        // The count is decremented before the check, so the stop that brings it to zero records
        // the background state.
        app.launchCount -= 1;
        if (app.launchCount <= 0) {
            AppUtils.logUntagged("进入后台: " + activity);
            WakeScreenAdManager manager = WakeScreenAdManager.getInstance();
            // Stored so that the next foreground entry can tell whether a splash or an
            // excluded-package activity was left behind.
            manager.backgroundActivity = activity.getClass();
            manager.lastBackgroundTime = System.currentTimeMillis();
            AppUtil.backgroundTime = System.currentTimeMillis();
        }
    }
}
