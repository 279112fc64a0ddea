/*
 * Moves the group that an anchor marks in a source table into the current writer. It calls d()
 * first, then t() with the anchor's index in that table, then j().
 */
package compose.ops;

import androidx.compose.runtime.U0_2;
import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.text.input.o;

import ui.Dialogs;

public final class MoveNodeOperation extends Operation {
   public static final MoveNodeOperation INSTANCE = new MoveNodeOperation(0, 2, 1);

   @Override
   public final void execute(o args, Dialogs set, W0_2 writer, w_2 listener) {
      U0_2 table = (U0_2)args.c(1);
      c_2 anchor = (c_2)args.c(0);
      writer.d();
      // A null anchor fails here with NullPointerException before it is resolved.
      anchor.getClass();
      // The index comes from the source table, not from this writer.
      writer.t(table, table.a(anchor));
      writer.j();
   }

   @Override
   public final String objectParamName(int ordinal) {
      if (ordinal == 0) {
         return "anchor";
      } else {
         return ordinal == 1 ? "from" : super.objectParamName(ordinal);
      }
   }

   public MoveNodeOperation(int i, int i1, int i2) {
      super(i, i1, i2);
   }
}
