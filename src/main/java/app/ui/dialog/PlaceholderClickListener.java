package app.ui.dialog;

import android.view.View;

/**
 * Click listener that stores an index, but its onClick does nothing for any view or index.
 */
public final class PlaceholderClickListener implements View.OnClickListener {

    public final int index;

    public PlaceholderClickListener(int index) {
        this.index = index;
    }

    private void onPrimaryClick(View view) {
    }

    private void onSecondaryClick(View view) {
    }

    @Override
    public final void onClick(View view) {
    }
}
