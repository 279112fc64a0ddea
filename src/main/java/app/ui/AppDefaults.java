package app.ui;

import dialog.Dialogs;

public abstract class AppDefaults {
    public static final Dialogs defaults;

    static {
        // Built once when the class first loads, and every reader shares this instance.
        defaults = new Dialogs(7);
    }

}
