package app.view;

import java.util.WeakHashMap;

/** Per-view values kept while the view lives. */
public final class ViewTagStore {
    public static final WeakHashMap viewMap = new WeakHashMap<>();

    private ViewTagStore() {
    }
}
