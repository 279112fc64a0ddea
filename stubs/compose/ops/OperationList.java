// Compose runtime stand-in, compile-only: a list of change-list operations (compose/ops).
package compose.ops;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.w_2;

import ui.Dialogs;

public final class OperationList {
    public boolean isEmpty() {
        return true;
    }

    public void executeAll(Dialogs applier, W0_2 writer, w_2 rememberManager) {
    }
}
