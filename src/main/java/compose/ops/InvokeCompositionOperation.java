/*
 * Calls the Func1 held in object argument 0 with argument 1 cast to t_2; the writer, set and
 * listener are unused.
 */
package compose.ops;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.text.input.o;

import app.function.Func1;
import ui.Dialogs;

public final class InvokeCompositionOperation extends Operation {
   public static final InvokeCompositionOperation INSTANCE = new InvokeCompositionOperation(0, 2, 1);

   @Override
   public final void execute(o args, Dialogs set, W0_2 writer, w_2 listener) {
      Func1 callback = (Func1)args.c(0);
      callback.invoke((t_2)args.c(1));
   }

   @Override
   public final String objectParamName(int ordinal) {
      // Names used for reporting the arguments: slot 0 is "anchor" and slot 1 is "composition".
      if (ordinal == 0) {
         return "anchor";
      } else {
         return ordinal == 1 ? "composition" : super.objectParamName(ordinal);
      }
   }

   public InvokeCompositionOperation(int i, int i1, int i2) {
      super(i, i1, i2);
   }
}
