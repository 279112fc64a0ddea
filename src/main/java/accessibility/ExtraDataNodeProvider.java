/*
 * Extends the platform adapter so requests for extra node data also reach the wrapped compat
 * provider, which covers node creation, focus, actions and extra data.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public final class ExtraDataNodeProvider extends NodeProviderAdapter {
   @Override
   public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo node, String extraDataKey, Bundle arguments) {
      // The compat wrapper is built around this same node, so whatever the delegate adds lands on
      // the node the platform passed in.
      AccessibilityNodeInfoCompat wrapper = AccessibilityNodeInfoCompat.wrap(node);
      this.delegate.addExtraDataToAccessibilityNodeInfo(virtualViewId, wrapper, extraDataKey, arguments);
   }

   public ExtraDataNodeProvider(AccessibilityNodeProviderCompat delegate) {
      super(delegate);
   }
}
