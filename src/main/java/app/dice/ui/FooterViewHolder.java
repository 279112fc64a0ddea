package app.dice.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A footer row in the grouped option list.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public TextView text;

    public FooterViewHolder(View view) {
        super(view);
    }
}
