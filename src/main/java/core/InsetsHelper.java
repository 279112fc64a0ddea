package core;

import android.os.Bundle;

import accessibility.EditorActionListener;

/** Supplies the virtual accessibility nodes of a view to a node provider; by default there are none. */
public class InsetsHelper {

    public EditorActionListener createNodeInfo(int virtualViewId) {
        return null;
    }

    public EditorActionListener findFocusNodeInfo(int focus) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public void addExtraData(int virtualViewId, EditorActionListener node, String extraDataKey, Bundle arguments) {
    }
}
