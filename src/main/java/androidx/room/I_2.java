package androidx.room;

import android.content.Context;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * The app's window and colour helpers, kept under the name the code uses: the application
 * context, edge-to-edge, the full-screen game window and a colour resource read for a composable.
 */
public final class I_2 {
    public static Context a_6;

    private I_2() {
    }

    public static void F(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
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
