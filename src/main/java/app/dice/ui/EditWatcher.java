/*
 * Keeps one turntable entry in step with an EditText: kind 0 watches the entry's text, and any
 * other kind watches its weight. Only afterTextChanged does work. It writes the edited value into
 * the holder's entryField and sets the holder's changeFlag when the value really differs. For
 * weights it also asks the listener's activity to redraw the wheel. While entryField is null,
 * edits are dropped.
 */
package app.dice.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.ads.model.DislikeOption;
import com.valroren.dice.activity.TurntableItemListener;
import common.AppUtils;

public final class EditWatcher implements TextWatcher {
    /**
     * Picks the branch in every callback: 0 for text, anything else for weight.
     */
    public final int kind;
    public final ItemViewHolder holder;

    public EditWatcher(ItemViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        switch (kind) {
            case 0:
                this.ignoreEdit(start, count, after, sequence);
                break;
            default:
                this.ignoreChange(start, count, after, sequence);
        }
    }

    private void ignoreEdit(int start, int count, int after, CharSequence sequence) {
    }

    private void ignoreChange(int start, int count, int after, CharSequence sequence) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (kind) {
            case 0:
                this.skipEdit(start, before, count, sequence);
                break;
            default:
                this.skipChange(start, before, count, sequence);
        }
    }

    private void skipEdit(int start, int before, int count, CharSequence sequence) {
    }

    private void skipChange(int start, int before, int count, CharSequence sequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ItemViewHolder h;
        int newWeight;
        switch (kind) {
            case 0:
                h = holder;
                DislikeOption opt = h.entryField;
                if (opt != null) {
                    String oldText = opt.getText();
                    String newText = editable.toString();
                    // Null and empty count as equal, so old null with new "" flags nothing, while
                    // old "a" with new "" flags a change.
                    if (!TextUtils.isEmpty(oldText) ? !oldText.equals(newText) : !TextUtils.isEmpty(newText)) {
                        AppUtils.logDebug("MakeTurntableAdapter", "content changed: " + editable.toString());
                        h.changeFlag.changed = true;
                    }
                    // Written even when unchanged, so entryField always mirrors the field after an
                    // edit.
                    h.entryField.setText(editable.toString());
                }
                break;
            default:
                h = holder;
                opt = h.entryField;
                if (opt != null) {
                    // Read before the write below, so a real change can still be detected
                    // afterwards.
                    int oldValue = opt.getWeightWithDefault();

                    String weightStr = editable.toString();
                    newWeight = h.entryField.getWeightWithDefault();

                    // Keep the current weight when the text is not a number
                    try {
                        newWeight = Integer.parseInt(weightStr);
                    } catch (Exception ignored) {
                    }
                    // Example: old weight 3 with text "5" stores 5 and flags a change; text "" or
                    // "x" fails to parse, keeps 3 and flags nothing.
                    h.entryField.setWeightWithDefault(newWeight);

                    if (oldValue != h.entryField.getWeightWithDefault()) {
                        AppUtils.logDebug("MakeTurntableAdapter", "weight change. last is: " + oldValue + ", new: " + h.entryField.getWeightWithDefault());
                        h.changeFlag.changed = true;
                    }
                    TurntableItemListener l = h.listener;
                    // The wheel is redrawn after every weight edit, whether or not the value
                    // changed, but only when a listener is attached.
                    if (l != null) {
                        l.activity.refreshWheel();
                    }
                }
                break;
        }
    }
}
