/*
 * Holds an editable title row and watches its text. Each edit is copied back into the bound
 * EditableTitle, and the shared change flag is raised when the new text really differs from the
 * old.
 */
package app.dice.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.state.ChangeState;
import common.AppUtils;

public final class TitleEditHolder extends RecyclerView.ViewHolder implements TextWatcher {
    public TitleEditHolder(View view) {
        super(view);
    }

    public EditableTitle item;
    public EditText editText;
    /**
     * Shared with the adapter; it must be non-null by the time an edit differs from the stored
     * title.
     */
    public ChangeState changeState;


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        EditableTitle i = item;
        if (i != null) {
            String t = i.text;
            // Null and empty count as equal. For example, a stored null with typed "" is no
            // change, while a stored "a" with typed "ab" sets changed.
            if (!TextUtils.isEmpty(t) ? !t.equals(s.toString()) : !TextUtils.isEmpty(s.toString())) {
                changeState.changed = Boolean.TRUE;
                AppUtils.log("WheelSequenceEditAdapter", "title change");
            }
            // Written even when nothing changed, so the item always holds the field's latest text.
            item.text = s.toString();
        }
    }
}
