package app.dice.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A history row: the picked text, the wheel's title and the time.
 */
public final class HistoryHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public TextView timeView;
    public TextView tableNameView;

    public HistoryHolder(View view) {
        super(view);
    }
}
