package app.menu;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuPopupHelper;

/** Shows a menu in a popup anchored to a view (the real MenuPopupHelper). */
public class MenuPopup extends MenuPopupHelper {
    public final View anchor;
    public int gravity;
    public PopupWindow.OnDismissListener dismissListener;

    public MenuPopup(int popupStyleAttr, Context context, View anchor, OptionsMenu menu, boolean overflowOnly) {
        super(context, menu, anchor, overflowOnly, popupStyleAttr);
        this.anchor = anchor;
    }

    public void showAt(int x, int y, boolean useOffsets, boolean showTitle) {
        setGravity(gravity);
        setOnDismissListener(dismissListener);
        if (useOffsets) {
            show(x, y);
        } else {
            show();
        }
    }
}
