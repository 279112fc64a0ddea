/*
 * Closes groups on the writer one at a time until its parent index v reaches the stop condition.
 * For each closed group that d_2.l flags, set.up is called once.
 */
package compose.ops;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.text.input.o;

import ui.Dialogs;

public final class SkipGroupsOperation extends Operation {
   public static final SkipGroupsOperation INSTANCE = new SkipGroupsOperation(0, 0, 3);

   @Override
   public final void execute(o args, Dialogs set, W0_2 writer, w_2 listener) {
      // Closes enclosing groups until the root is reached, moving up past each node group.
      while(true) {
         int parent = writer.v;
         // Stops when v is 0, or when v is negative while u is positive; even then, the current
         // group is closed with i() before returning.
         if ((parent < 0 && writer.u > 0 || parent == 0) == false) {
            // D() runs before v is read again, so the flag check applies to the group reached
            // after D().
            writer.D();
            int group = writer.v;
            // Each true result from d_2.l on that group's entry in b moves the set up by one
            // level.
            if (d_2.l(writer.b, writer.p(group)) == true) {
               set.up();
            }

            writer.i();
         } else {
            writer.i();
            return;
         }
      }
   }

   public SkipGroupsOperation(int i, int i1, int i2) {
      super(i, i1, i2);
   }
}
