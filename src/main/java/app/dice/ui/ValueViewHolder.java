/*
 * Holds the TextView that GroupedListAdapter fills with a number in plain-value mode.
 */
package app.dice.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ValueViewHolder extends RecyclerView.ViewHolder {
    public TextView text;

    public ValueViewHolder(View view) {
        super(view);
    }
}
