package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import core.InsetsHelper;

public final class ExtraDataNodeProvider extends NodeProviderAdapter {
   @Override
   public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo node, String extraDataKey, Bundle arguments) {
      // The platform node is wrapped before it goes to the delegate, which adds the extra data.
      EditorActionListener wrapper = new EditorActionListener(node);
      this.delegate.addExtraData(virtualViewId, wrapper, extraDataKey, arguments);
   }

   public ExtraDataNodeProvider(InsetsHelper delegate) {
      super(delegate);
   }
}
