/*
 * Adds nothing to LegacyInsetsController; hiding and showing bars happen there.
 */
package insets;

import android.view.Window;

import compat.InsetsHelper;

public final class InsetsControllerApi30 extends LegacyInsetsController {
    public InsetsControllerApi30(Window window, InsetsHelper helper) {
        super(window, helper);
    }
}
