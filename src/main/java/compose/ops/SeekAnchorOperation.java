/*
 * Positions the writer at the group an anchor marks: writer.c turns the anchor into an index, and
 * that index goes to writer.k.
 */
package compose.ops;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.text.input.o;

import ui.Dialogs;

public final class SeekAnchorOperation extends Operation {
   public static final SeekAnchorOperation INSTANCE = new SeekAnchorOperation(0, 1, 1);

   @Override
   public final void execute(o args, Dialogs set, W0_2 writer, w_2 listener) {
      c_2 anchor = (c_2)args.c(0);
      // A null anchor fails with NullPointerException here, before c is called.
      anchor.getClass();
      writer.k(writer.c(anchor));
   }

   @Override
   public final String objectParamName(int ordinal) {
      return ordinal == 0 ? "anchor" : super.objectParamName(ordinal);
   }

   public SeekAnchorOperation(int i, int i1, int i2) {
      super(i, i1, i2);
   }
}
