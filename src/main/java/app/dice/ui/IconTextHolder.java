/*
 * Holds a row with a title and an icon; WheelSequenceEditAdapter fills the title and passes the
 * icon to bindClickViews.
 */
package app.dice.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconTextHolder extends RecyclerView.ViewHolder {
    public IconTextHolder(View itemView) {
        super(itemView);
    }

    public TextView titleView;
    public ImageView iconView;
}
