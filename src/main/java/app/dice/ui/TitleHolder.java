/*
 * Holds a row that is a single text view; SequenceSelectAdapter uses it for its drop-down titles.
 */
package app.dice.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleHolder extends RecyclerView.ViewHolder {
    public TitleHolder(View itemView) {
        super(itemView);
    }

    public TextView titleView;
}
