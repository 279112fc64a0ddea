/*
 * Handles SortDialog taps, with index picking the behaviour. 0 cancels. 1 applies the chosen sort
 * to the list activity, saves it and reloads. Any other index treats the tap as an option row and
 * updates the dialog's field and direction.
 */
package app.ui.dialog;

import android.view.View;

import app.sort.SortModes;

import com.valroren.dice.R;
import com.valroren.dice.activity.TurntableListActivity;
import com.valroren.dice.util.PreferenceCache;

public final class SortOptionClickListener implements View.OnClickListener {

    public final SortDialog dialog;

    /**
     *
     * @param dialog not null
     */
    public SortOptionClickListener(SortDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    public final int index;

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                // Without listHolder the choice is dropped and the dialog just closes.
                if (dialog.listHolder != null) {
                    int newFilterMode = SortModes.toFilterMode(
                            dialog.sortField,
                            dialog.ascending);
                    TurntableListActivity activity = dialog.listHolder.activity;
                    activity.filterMode = newFilterMode;
                    // setInt takes the value first and the key second; the mode is saved so the
                    // choice carries over.
                    PreferenceCache.setInt(newFilterMode, "SP_0026");
                    activity.reloadWheels();
                }

                dialog.dismiss();
                break;
            default:
                // An id that is neither name nor count is taken as time.
                int newSortField = 2;
                if (v.getId() == R.id.sort_option_by_name) {
                    newSortField = 0;
                } else if (v.getId() == R.id.sort_option_by_count) {
                    newSortField = 1;
                }

                // Tapping the active name or count row flips the direction, e.g. name ascending
                // becomes name descending. A new field, or time at any time, resets to ascending,
                // so time never sorts descending from here.
                if (newSortField == dialog.sortField && newSortField != 2) {
                    dialog.ascending = !dialog.ascending;
                } else {
                    dialog.ascending = true;
                }
                dialog.sortField = newSortField;
                dialog.refreshHeaders();
                break;
        }
    }

}
