package androidx.room;

import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * The full-screen game window (n) and a colour resource read for a composable (i, colorResource),
 * kept under the name the code uses.
 */
public final class I_2 {
    private I_2() {
    }

    public static void n(Window window) {
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    public static long i(Object composer, int colorId) {
        return app.compose.util.ThemeColorResolver.INSTANCE.resolveColor(((androidx.compose.runtime.s_2) composer).ctx, colorId);
    }
}
