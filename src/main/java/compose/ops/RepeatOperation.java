/*
 * Reads int argument 0, reported as "count", and calls set.up that many times; the writer and
 * listener are untouched.
 */
package compose.ops;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.text.input.o;

import ui.Dialogs;

public final class RepeatOperation extends Operation {
   public static final RepeatOperation INSTANCE = new RepeatOperation(1, 0, 2);

   @Override
   public final void execute(o args, Dialogs set, W0_2 writer, w_2 listener) {
      int count = args.b(0);

      // A count of zero or less makes no up calls.
      for(int index = 0; index < count; ++index) {
         set.up();
      }

   }

   @Override
   public final String intParamName(int ordinal) {
      return ordinal == 0 ? "count" : super.intParamName(ordinal);
   }

   public RepeatOperation(int i, int i1, int i2) {
      super(i, i1, i2);
   }
}
