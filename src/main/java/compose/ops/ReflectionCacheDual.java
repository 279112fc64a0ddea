/*
 * G_2 subclass holding two separate OperationLists; FixupMoveOperation requires fieldCache to be
 * empty before it executes methodCache.
 */
package compose.ops;

import com.bytedance.sdk.openadsdk.G_2;

public final class ReflectionCacheDual extends G_2 {
   public final OperationList fieldCache;
   public final OperationList methodCache;

   public ReflectionCacheDual() {
      super(0);
      OperationList methods = new OperationList();
      this.methodCache = methods;
      OperationList fields = new OperationList();
      this.fieldCache = fields;
   }
}
