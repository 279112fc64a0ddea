/*
 * Adapts an androidx compat node provider to the platform AccessibilityNodeProvider API. Node
 * creation, focus lookup and actions are forwarded to the delegate, and any compat node it returns
 * is unwrapped into a platform node.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.List;

public class NodeProviderAdapter extends AccessibilityNodeProvider {
   /**
    * Compat provider that each override forwards to; the subclass reads it directly.
    */
   public final AccessibilityNodeProviderCompat delegate;

   public NodeProviderAdapter(AccessibilityNodeProviderCompat delegate) {
      this.delegate = delegate;
   }

   @Override
   public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
      AccessibilityNodeInfoCompat wrapper = delegate.createAccessibilityNodeInfo(virtualViewId);
      // A null compat node from the delegate is passed on as null instead of being unwrapped.
      return wrapper == null ? null : wrapper.unwrap();
   }

   @Override
   public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
      this.delegate.getClass();
      // Text search is not forwarded, so this returns null for every query.
      return null;
   }

   @Override
   public final AccessibilityNodeInfo findFocus(int i) {
      AccessibilityNodeInfoCompat wrapper = delegate.findFocus(i);
      return wrapper == null ? null : wrapper.unwrap();
   }

   @Override
   public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
      return this.delegate.performAction(virtualViewId, action, arguments);
   }
}
