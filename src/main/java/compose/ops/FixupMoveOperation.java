/*
 * Takes an anchor, a source table and a pending fixup list. The recorded fixups are applied
 * through a writer opened on the source table, and that writer is then closed. After that, the
 * anchored group is moved from the source table into the current writer, using the same d/t/j
 * sequence as MoveNodeOperation.
 */
package compose.ops;

import androidx.compose.runtime.U0_2;
import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.text.input.o;

import ui.Dialogs;

public final class FixupMoveOperation extends Operation {
   public static final FixupMoveOperation INSTANCE = new FixupMoveOperation(0, 3, 1);

   @Override
   public final void execute(o args, Dialogs set, W0_2 writer, w_2 listener) {
      U0_2 table = (U0_2)args.c(1);
      c_2 anchor = (c_2)args.c(0);
      ReflectionCacheDual fixups = (ReflectionCacheDual)args.c(2);
      // Writer on the source table; it is closed with e(false) if applying the fixups fails, and
      // with e(true) once they succeed.
      W0_2 fixupWriter = table.d();

      // Applies the fixups to the source table first, then moves the group into this writer.
      try {
         // The field list must be empty before the method list runs; any leftover entry is
         // reported through d_2.t as an unfinished insert.
         if (fixups.fieldCache.isEmpty()) {
            fixups.methodCache.executeAll(set, fixupWriter, listener);
         } else {
            d_2.t("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            // throw null raises a NullPointerException and is reached only if d_2.t returns
            // normally.
            throw null;
         }
      } catch (Throwable e) {
         fixupWriter.e(false);
         // The original failure is rethrown only after the fixup writer has been closed.
         throw e;
      }

      fixupWriter.e(true);
      writer.d();
      // getClass() makes a null anchor fail with NullPointerException before the table lookup.
      anchor.getClass();
      // The anchor is resolved against the source table, not against this writer.
      writer.t(table, table.a(anchor));
      writer.j();
   }

   @Override
   public final String objectParamName(int ordinal) {
      if (ordinal == 0) {
         return "anchor";
      } else if (ordinal == 1) {
         return "from";
      } else {
         return ordinal == 2 ? "fixups" : super.objectParamName(ordinal);
      }
   }

   public FixupMoveOperation(int i, int i1, int i2) {
      super(i, i1, i2);
   }
}
