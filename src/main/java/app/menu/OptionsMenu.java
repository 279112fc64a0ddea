package app.menu;

import android.content.Context;

import menu.MenuBuilder;

/** The menu a popup shows. */
public class OptionsMenu extends MenuBuilder {
    public OptionsMenu(Context context) {
        super(context);
    }
}
