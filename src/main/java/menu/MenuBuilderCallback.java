package menu;

import android.view.MenuItem;

/** Told when an item of a MenuBuilder is chosen and when the menu changes mode. */
public interface MenuBuilderCallback {
    boolean onMenuItemClicked(MenuBuilder menu, MenuItem item);

    void onMenuModeChanged(MenuBuilder menu);
}
