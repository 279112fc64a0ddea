/*
 * Wraps one platform WindowInsets and turns the insets for a type mask into InsetValues, choosing
 * the platform path or the androidx path by API level.
 */
package insets;

import android.os.Build;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import graphics.InsetValues;

/** Reads the insets of the given types (WindowInsets.Type bits, e.g. 519 system bars, 8 ime). */
public final class WindowInsetsImpl {
    public final WindowInsets insets;

    public WindowInsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public InsetValues getInsets(int typeMask) {
        if (Build.VERSION.SDK_INT >= 30) {
            android.graphics.Insets i = insets.getInsets(typeMask);
            return new InsetValues(i.left, i.top, i.right, i.bottom);
        }
        // Below API 30 only the mask's low eight bits reach the compat lookup: 519 becomes 519 &
        // 0xFF = 7, while 8 passes through unchanged.
        Insets i = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(typeMask & 0xFF);
        return new InsetValues(i.left, i.top, i.right, i.bottom);
    }
}
