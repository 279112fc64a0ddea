package app.menu;

import android.view.MenuItem;

/** A menu item whose action view can be expanded and collapsed. */
public interface ExpandableMenuItem extends MenuItem {
}
