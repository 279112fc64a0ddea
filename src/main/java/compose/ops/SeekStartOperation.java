/*
 * Argument-free operation calling writer.k(0), the same call SeekAnchorOperation makes with an
 * anchor's resolved index.
 */
package compose.ops;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.text.input.o;

import ui.Dialogs;

public final class SeekStartOperation extends Operation {
   public static final SeekStartOperation INSTANCE = new SeekStartOperation(0, 0, 3);

   @Override
   public final void execute(o args, Dialogs set, W0_2 writer, w_2 listener) {
      writer.k(0);
   }

   public SeekStartOperation(int i, int i1, int i2) {
      super(i, i1, i2);
   }
}
