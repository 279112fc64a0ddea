package menu;

import android.content.Context;

/** A submenu and the menu it opens from. */
public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parentMenu;

    public SubMenuBuilder(Context context, MenuBuilder parentMenu) {
        super(context);
        this.parentMenu = parentMenu;
    }
}
