package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

import core.InsetsHelper;

/**
 * Forwards node queries to the delegate and unwraps each result to its node info. A null result
 * from the delegate stays null.
 */
public class NodeProviderAdapter extends AccessibilityNodeProvider {
   public final InsetsHelper delegate;

   public NodeProviderAdapter(InsetsHelper delegate) {
      this.delegate = delegate;
   }

   @Override
   public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
      EditorActionListener wrapper = delegate.createNodeInfo(virtualViewId);
      return wrapper == null ? null : wrapper.nodeInfo;
   }

   /**
    * Text search is not supported here and always returns null.
    */
   @Override
   public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
      this.delegate.getClass();
      return null;
   }

   @Override
   public final AccessibilityNodeInfo findFocus(int i) {
      EditorActionListener wrapper = delegate.findFocusNodeInfo(i);
      return wrapper == null ? null : wrapper.nodeInfo;
   }

   @Override
   public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
      return this.delegate.performAction(virtualViewId, action, arguments);
   }
}
