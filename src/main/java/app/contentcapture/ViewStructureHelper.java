/*
 * Static forwarders that fill a ViewStructure for content capture: class name, description, text,
 * text style and bounds, plus read access to its extras. Each call goes straight to the structure
 * with no checks.
 */
package app.contentcapture;

import android.os.Bundle;
import android.view.ViewStructure;

public abstract class ViewStructureHelper {
    public static Bundle getExtras(ViewStructure structure) {
        return structure.getExtras();
    }

    public static void setClassName(ViewStructure structure, String className) {
        structure.setClassName(className);
    }

    public static void setContentDescription(ViewStructure structure, CharSequence contentDescription) {
        structure.setContentDescription(contentDescription);
    }

    /**
     * left and top are relative to the parent, scrollX and scrollY give the content's scroll
     * offset, and width and height give the size, all in pixels.
     */
    public static void setDimens(ViewStructure structure, int left, int top, int scrollX, int scrollY, int width, int height) {
        structure.setDimens(left, top, scrollX, scrollY, width, height);
    }

    public static void setText(ViewStructure structure, CharSequence text) {
        structure.setText(text);
    }

    public static void setTextStyle(ViewStructure structure, float sizePx, int fgColor, int bgColor, int style) {
        structure.setTextStyle(sizePx, fgColor, bgColor, style);
    }
}
