package app.dice.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An option row in the grouped option list.
 */
public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public TextView text;

    public OptionViewHolder(View view) {
        super(view);
    }
}
