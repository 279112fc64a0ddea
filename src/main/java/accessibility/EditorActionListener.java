package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/** An accessibility node handed between a node provider and its delegate. */
public final class EditorActionListener {
    public final AccessibilityNodeInfo nodeInfo;

    public EditorActionListener(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }
}
