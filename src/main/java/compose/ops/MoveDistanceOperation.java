/*
 * Operation with one int argument, reported as "distance", that is passed straight to writer.a.
 */
package compose.ops;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.text.input.o;

import ui.Dialogs;

public final class MoveDistanceOperation extends Operation {
   public static final MoveDistanceOperation INSTANCE = new MoveDistanceOperation(1, 0, 2);

   @Override
   public final void execute(o args, Dialogs set, W0_2 writer, w_2 listener) {
      // Reads int slot 0, not an object slot, so the argument holder must carry the distance as an
      // int.
      writer.a(args.b(0));
   }

   @Override
   public final String intParamName(int ordinal) {
      return ordinal == 0 ? "distance" : super.intParamName(ordinal);
   }

   public MoveDistanceOperation(int i, int i1, int i2) {
      super(i, i1, i2);
   }
}
