package app.dice.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A group's header row in the grouped option list.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView text;

    public HeaderViewHolder(View view) {
        super(view);
    }
}
