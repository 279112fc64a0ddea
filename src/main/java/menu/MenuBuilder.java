/*
 * Appcompat menu that passes item selection and mode changes to the callback field, through a
 * listener installed in its constructor.
 */
package menu;

import android.content.Context;
import android.view.MenuItem;

/** The real appcompat MenuBuilder, reporting to the callback field. */
public class MenuBuilder extends androidx.appcompat.view.menu.MenuBuilder {
    /**
     * This can stay null or be set after construction, because it is read at each event.
     */
    public MenuBuilderCallback callback;

    public MenuBuilder(Context context) {
        super(context);
        setCallback(new Callback() {
            @Override
            public boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item) {
                // With no callback, the selection counts as not handled; the callback receives
                // this MenuBuilder, not the appcompat menu passed in.
                return callback != null && callback.onMenuItemClicked(MenuBuilder.this, item);
            }

            @Override
            public void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder menu) {
                if (callback != null) {
                    callback.onMenuModeChanged(MenuBuilder.this);
                }
            }
        });
    }
}
