package insets;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import compat.InsetsHelper;

/** Hides and shows the system bars of a window (types as WindowInsets.Type bits, 519 = system bars). */
public class LegacyInsetsController {
    public final WindowInsetsControllerCompat controller;

    public LegacyInsetsController(Window window, InsetsHelper helper) {
        this.controller = new WindowInsetsControllerCompat(window, helper.view);
    }

    public void setFlags(int types) {
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(types);
    }

    public void resetAppearance() {
        controller.show(519);
    }
}
