/*
 * Operation taking one object argument, an array of nodes, and passing each element in array order
 * to set.down.
 */
package compose.ops;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.text.input.o;

import ui.Dialogs;

public final class AppendNodesOperation extends Operation {
   public static final AppendNodesOperation INSTANCE = new AppendNodesOperation(0, 1, 1);

   @Override
   public final void execute(o args, Dialogs set, W0_2 writer, w_2 listener) {
      Object[] nodes = (Object[])args.c(0);
      // An empty array makes no down calls.
      int count = nodes.length;

      for(int index = 0; index < count; ++index) {
         set.down(nodes[index]);
      }

   }

   @Override
   public final String objectParamName(int ordinal) {
      // Object slot 0 is reported as "nodes"; other ordinals fall back to the base naming.
      return ordinal == 0 ? "nodes" : super.objectParamName(ordinal);
   }

   public AppendNodesOperation(int i, int i1, int i2) {
      super(i, i1, i2);
   }
}
