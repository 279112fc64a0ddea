/*
 * Moves focus to one edit field of an ItemViewHolder when run; mode picks which field.
 */
package app.dice.ui;

import android.widget.EditText;

import common.AppUtils;

public final class FocusRunnable implements Runnable {

    public FocusRunnable(ItemViewHolder owner, int t) {
        mode = t;
        this.owner = owner;
    }

    public final int mode;
    public final ItemViewHolder owner;

    @Override
    public final void run() {
        // Mode 1 focuses the title field; 0 and any other value focus the weight field and put the
        // cursor after its last character.
        switch (mode){
            case 0:
            default:
                AppUtils.focusEditText(owner.weightEditText);
                EditText editText = owner.weightEditText;
                editText.setSelection(editText.length());
                break;
            case 1:
                AppUtils.focusEditText(owner.titleEditText);
                break;
        }

    }
}
