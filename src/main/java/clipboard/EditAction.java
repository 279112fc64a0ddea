/*
 * Lists four text edit actions. Each has an id that also serves as its sort order, and an Android
 * system string resource for its title.
 */
package clipboard;

import kotlin.NoWhenBranchMatchedException;

public enum EditAction {
    Copy(0),
    Paste(1),
    Cut(2),
    SelectAll(3);

    private final int order;
    private final int id;

    EditAction(int id) {
        this.id = id;
        this.order = id;
    }

    public final int getId() {
        return this.id;
    }

    public final int getOrder() {
        return this.order;
    }

    /**
     * Maps each constant to the platform's copy, paste, cut or select-all string. With exactly
     * these four constants, the default branch cannot be reached.
     */
    public final int getTitleResource() {
        int title;
        switch (this) {
            case Copy: title = android.R.string.copy;
            break;
            case Paste: title = android.R.string.paste;
            break;
            case Cut: title = android.R.string.cut;
            break;
            case SelectAll: title = android.R.string.selectAll;
            break;
            default: throw new NoWhenBranchMatchedException();
        }
        return title;
    }
}
