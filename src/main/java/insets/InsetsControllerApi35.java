/*
 * Adds nothing to LegacyInsetsController, whose compat controller handles every bar change.
 */
package insets;

import android.view.Window;

import compat.InsetsHelper;

public final class InsetsControllerApi35 extends LegacyInsetsController {
    public InsetsControllerApi35(Window window, InsetsHelper helper) {
        super(window, helper);
    }
}
