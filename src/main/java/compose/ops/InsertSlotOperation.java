/*
 * Inserts one value as a new slot of the group that an anchor marks. This is allowed only while
 * the writer is not inserting, and the writer's current slot range is kept pointing at the same
 * slots. Values wrapping an observer also register that observer with the listener.
 */
package compose.ops;

import androidx.compose.runtime.P0_2;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.text.input.o;

import java.util.ArrayList;

import ui.Dialogs;

public final class InsertSlotOperation extends Operation {
   public static final InsertSlotOperation INSTANCE = new InsertSlotOperation(0, 2, 1);

   @Override
   public final void execute(o args, Dialogs set, W0_2 writer, w_2 listener) {
      c_2 anchor = (c_2)args.c(0);
      Object value = args.c(1);
      // A Q0_2 value adds its wrapped P0_2 to the listener's list before the slot is written.
      if (value instanceof Q0_2) {
         P0_2 observer = ((Q0_2)value).a;
         ((ArrayList)listener.c).add(observer);
      }

      // n must be zero; otherwise the misuse is reported through d_2.t.
      if (writer.n == 0) {
         int currentSlot = writer.i;
         int currentSlotEnd = writer.j;
         int groupIndex = writer.c(anchor);
         // The target slot is derived from the group that follows the anchor's group, via
         // p(groupIndex + 1).
         int slotIndex = writer.f(writer.b, writer.p(groupIndex + 1));
         writer.i = slotIndex;
         writer.j = slotIndex;
         // Opens one slot for groupIndex at the i/j position set just above.
         writer.s(1, groupIndex);
         // The saved slot range moves up when the new slot lands before it.
         int restoredSlot = currentSlot;
         // For example, a saved range of 5..8 with a new slot at 3 becomes 6..9, while a new slot
         // at 9 leaves it at 5..8.
         if (currentSlot >= slotIndex) {
            restoredSlot = currentSlot + 1;
            ++currentSlotEnd;
         }

         // The value is written into the opened slot before the saved range is restored.
         writer.c[slotIndex] = value;
         writer.i = restoredSlot;
         writer.j = currentSlotEnd;
      } else {
         d_2.t("Can only append a slot if not current inserting");
         throw null;
      }
   }

   @Override
   public final String objectParamName(int ordinal) {
      if (ordinal == 0) {
         return "anchor";
      } else {
         return ordinal == 1 ? "value" : super.objectParamName(ordinal);
      }
   }

   public InsertSlotOperation(int i, int i1, int i2) {
      super(i, i1, i2);
   }
}
