/*
 * G_2 subclass, built with super(0), that holds one fresh OperationList.
 */
package compose.ops;

import com.bytedance.sdk.openadsdk.G_2;

public final class ReflectionCache extends G_2 {
   public final OperationList cache = new OperationList();

   public ReflectionCache() {
      super(0);
   }
}
