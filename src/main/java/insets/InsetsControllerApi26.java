/*
 * Adds nothing to LegacyInsetsController, which drives the bars through
 * WindowInsetsControllerCompat.
 */
package insets;

import android.view.Window;

import compat.InsetsHelper;

public final class InsetsControllerApi26 extends LegacyInsetsController {
    public InsetsControllerApi26(Window window, InsetsHelper helper) {
        super(window, helper);
    }
}
