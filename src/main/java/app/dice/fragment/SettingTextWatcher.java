/*
 * Text watcher that flags its DiceSettingFragment as changed after an edit. Kind tells the
 * dice-count (0), sides (1) and bonus (2) fields apart, but every branch does the same thing.
 */
package app.dice.fragment;

import android.text.Editable;
import android.text.TextWatcher;

public final class SettingTextWatcher implements TextWatcher {
    public final int kind;
    public final DiceSettingFragment owner;

    public SettingTextWatcher(DiceSettingFragment diceSettingFragment, int kind) {
        this.kind = kind;
        this.owner = diceSettingFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
        DiceSettingFragment diceSettingFragment = this.owner;
        switch (kind) {
            case 0:
                diceSettingFragment.settingsChanged = true;
                return;
            case 1:
                diceSettingFragment.settingsChanged = true;
                return;
            default:
                diceSettingFragment.settingsChanged = true;
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
