/*
 * Stateless operation that hands the writer and listener to d_2.x; it reads no arguments and never
 * touches the set.
 */
package compose.ops;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.text.input.o;

import ui.Dialogs;

public final class FinalizeOperation extends Operation {
   public static final FinalizeOperation INSTANCE = new FinalizeOperation(0, 0, 3);

   @Override
   public final void execute(o args, Dialogs set, W0_2 writer, w_2 listener) {
      d_2.x(writer, listener);
   }

   public FinalizeOperation(int i, int i1, int i2) {
      super(i, i1, i2);
   }
}
