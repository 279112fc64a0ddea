// Minified name of Room's EntityDeleteOrUpdateAdapter. The minifier also merged Compose text's static
// ellipsis-padding helpers here; EllipsisMarginSpan calls them.
package app.db;

import android.graphics.Paint;
import android.text.Layout;

public abstract class EntityDeleteOrUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter<Object> {
    /** Shift that brings an ellipsized left-to-right line drawn left of the layout back inside it. */
    public static float getEllipsizedLeftPadding(Layout layout, int line, Paint paint) {
        float left = layout.getLineLeft(line);
        if (layout.getEllipsisCount(line) == 0 || layout.getParagraphDirection(line) != Layout.DIR_LEFT_TO_RIGHT || left >= 0) return 0f;
        float used = layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line)) - left + paint.measureText("\u2026");
        return -left + (layout.getWidth() - used) / divisor(layout, line);
    }

    /** Shift that brings an ellipsized right-to-left line drawn right of the layout back inside it. */
    public static float getEllipsizedRightPadding(Layout layout, int line, Paint paint) {
        float right = layout.getLineRight(line);
        int width = layout.getWidth();
        if (layout.getEllipsisCount(line) == 0 || layout.getParagraphDirection(line) != Layout.DIR_RIGHT_TO_LEFT || right <= width) return 0f;
        float used = right - layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line)) + paint.measureText("\u2026");
        return width - right - (width - used) / divisor(layout, line);
    }

    private static int divisor(Layout layout, int line) {
        return layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER ? 2 : 1;
    }
}
