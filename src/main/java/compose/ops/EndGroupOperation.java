/*
 * Stateless operation whose run calls writer.i() once and ignores its arguments, the set and the
 * listener.
 */
package compose.ops;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.text.input.o;

import ui.Dialogs;

public final class EndGroupOperation extends Operation {
   public static final EndGroupOperation INSTANCE = new EndGroupOperation(0, 0, 3);

   @Override
   public final void execute(o args, Dialogs set, W0_2 writer, w_2 listener) {
      writer.i();
   }

   public EndGroupOperation(int i1, int i2, int i3) {
      super(i1, i2, i3);
   }
}
