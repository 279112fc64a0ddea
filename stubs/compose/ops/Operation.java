// Compose runtime stand-in, compile-only: the change-list operation base of compose/ops (the view-based composer applies no change lists).
package compose.ops;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.text.input.o;

import ui.Dialogs;

public abstract class Operation {
    public final int ints;
    public final int objects;

    public Operation(int ints, int objects, int defaultMask) {
        this.ints = (defaultMask & 1) != 0 ? 0 : ints;
        this.objects = (defaultMask & 2) != 0 ? 0 : objects;
    }

    public abstract void execute(o args, Dialogs applier, W0_2 writer, w_2 rememberManager);

    public String intParamName(int ordinal) {
        return "IntParameter(" + ordinal + ")";
    }

    public String objectParamName(int ordinal) {
        return "ObjectParameter(" + ordinal + ")";
    }
}
