/*
 * Copies the whole text of a field into the owning list screen after each change and refilters it.
 * searchKeyword is set before applyFilter runs, so the filter always reads the latest text.
 */
package com.valroren.dice.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Kind 1: the wheel list's search field; each edit becomes the keyword and refilters the list.
 */
public final class SearchTextWatcher implements TextWatcher {
    /**
     * Cast to TurntableListActivity only when kind is 1.
     */
    public final Object owner;
    public final int kind;

    public SearchTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any other kind ignores the edit. The other two callbacks are empty, so only the text
        // after a change counts.
        if (kind == 1) {
            TurntableListActivity activity = (TurntableListActivity) owner;
            activity.searchKeyword = s.toString();
            activity.applyFilter();
        }
    }
}
