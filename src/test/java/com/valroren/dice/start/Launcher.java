/*
 * Runs activities under Robolectric as a device would. launch resolves the manifest's launcher
 * intent, and start builds and records each activity. run advances the main looper in 250 ms
 * steps, starting every intent the recorded activities ask for and tearing down those that finish.
 * The started list, in start order, is the state these methods share; top and controllerOf read
 * it, so run must be called before a requested start becomes an activity. Static helpers save
 * wheels, tap views, find the showing dialog and collect visible texts.
 */
package com.valroren.dice.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.ads.model.DislikeGroup;
import app.ads.model.DislikeOption;
import repository.TurntableRepository;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app as the launcher would: the launcher intent of the manifest, then every activity the
 * app starts, while the main looper runs.
 */
public final class Launcher {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers in the order their activities were built. This class never removes entries, so
     * finished activities stay listed once destroyed.
     */
    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public Activity launch() throws Exception {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws Exception {
        // The component's class name is loaded as a class, so the intent must name an explicit
        // activity component.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the returned activity is
        // already on screen.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Lets time pass on the main looper, starting each activity the app asks for; returns the top one. */
    public Activity run(Duration duration) throws Exception {
        // Time moves in whole 250 ms steps, so durations round up: 500 ms is 2 steps, 1500 ms is
        // 6, and 100 ms still runs one full step.
        for (long ms = 0; ms < duration.toMillis(); ms += 250) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            // getNextStartedActivity takes at most one queued intent per activity per step. The
            // size is read on each pass, so an activity started here is itself checked in the same
            // step.
            for (int i = 0; i < started.size(); i++) {
                Intent next = shadowOf(started.get(i).get()).getNextStartedActivity();
                if (next != null) {
                    start(next);
                }
            }
            // Activities that called finish are paused, stopped and destroyed, so isDestroyed
            // turns true and top passes them over.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(started)) {
                if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            }
        }
        return top();
    }

    public Activity top() {
        // Searches from the newest start backwards for an activity that is neither finishing nor
        // destroyed. It returns null when all have gone, as after the agreement is declined.
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    public ActivityController<? extends Activity> controllerOf(Activity activity) {
        // Matches by identity, and returns null for an activity not started through this launcher.
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        return null;
    }

    /** Saves a wheel of these items, linked to tagIds (none when null), and returns its id. */
    public static long saveWheel(String title, List<Long> tagIds, String... items) {
        // Each item becomes one option of the group; the returned id is whatever the repository's
        // saveTurntable gives back.
        DislikeGroup group = new DislikeGroup();
        group.setTitle(title);
        ArrayList<DislikeOption> options = new ArrayList<>();
        for (String item : items) {
            options.add(new DislikeOption(item));
        }
        group.setItems(options);
        return TurntableRepository.instance.saveTurntable(group, tagIds);
    }

    /** Touches the middle of view as a finger does: down and up at that place of its window. */
    public static void tap(View view) {
        // Coordinates are window-relative and are sent to the root view, so the touch reaches its
        // target through the normal hit test, landing on whatever is on top at that point. A click
        // from a touch is posted, so the main looper is idled before its effects show.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    public static Dialog dialog() {
        // Returns the most recently created dialog only while it is showing, and null once it is
        // dismissed or if none exists.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts of the visible text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Walks depth first in child order. A view that is not VISIBLE is skipped with its whole
        // subtree, and empty texts are left out; editable fields count as text views too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
