/*
 * Consumes every editor action by returning true, so no default action handling follows.
 */
package app.dice.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return true;
    }
}
