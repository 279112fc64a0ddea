/*
 * Hides the soft keyboard when the search action fires on an editor, and reports that action as
 * handled. It always hides the keyboard from the window of the activity's searchInput, not from
 * the view that fired the event. Every other action returns false, so default handling continues.
 */
package com.valroren.dice.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class HideKeyboardOnEditorAction implements TextView.OnEditorActionListener {
    public final TurntableListActivity activity;

    public HideKeyboardOnEditorAction(TurntableListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager service = (InputMethodManager) activity.searchInput.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS still leaves the keyboard up if it was shown with SHOW_FORCED.
            service.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        }
        return false;
    }
}
