// PopupMenu's own popup-dismiss listener under its minified name; the popup menus the code builds carry no dismiss
// listener of their own to tell.
package androidx.appcompat.widget;

import android.widget.PopupWindow;

public final class P0_2 implements PopupWindow.OnDismissListener {
    public final int kind;
    public final Object popupMenu;

    public P0_2(int kind, Object popupMenu) {
        this.kind = kind;
        this.popupMenu = popupMenu;
    }

    @Override
    public void onDismiss() {
    }
}
