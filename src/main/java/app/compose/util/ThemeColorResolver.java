/*
 * Singleton that reads a color resource under the context's current theme, passes the int to
 * G_2.c, and returns the resulting long.
 */
package app.compose.util;

import android.content.Context;

import androidx.compose.ui.graphics.G_2;

public final class ThemeColorResolver {
    public static final ThemeColorResolver INSTANCE = new ThemeColorResolver();

    public final long resolveColor(Context context, int colorResId) {
        return G_2.c(context.getResources().getColor(
            colorResId, context.getTheme()
        ));
    }
}
