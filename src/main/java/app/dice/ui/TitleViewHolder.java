/*
 * Row holder for the turntable title that watches its own EditText. Each edit is copied into
 * model.title, and dirtyState is marked only when the text actually differs; nothing happens while
 * model is null.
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

public final class TitleViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
    public TurntableTitle model;
    public EditText editText;
    public ChangeState dirtyState;

    public TitleViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TurntableTitle m = model;
        if (m != null) {
            String oldTitle = m.title;
            String newTitle = editable.toString();
            // Null and empty titles compare equal, so clearing an already empty title leaves
            // dirtyState untouched.
            if (!TextUtils.isEmpty(oldTitle) ? !oldTitle.equals(newTitle) : !TextUtils.isEmpty(newTitle)) {
                dirtyState.changed = true;
                AppUtils.logDebug("MakeTurntableAdapter", "title change");
            }
            model.title = editable.toString();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int i, int i2, int i3) {
    }
}
