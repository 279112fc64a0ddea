/*
 * Holds the parts of one selectable row (container, title, check icon) and switches the icon
 * between a check and a ring to show whether the row is picked.
 */
package app.dice.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valroren.dice.R;

public final class CheckHolder extends RecyclerView.ViewHolder {
    public CheckHolder(View itemView) {
        super(itemView);
    }

    public ViewGroup container;
    public TextView titleView;
    public ImageView checkIcon;

    /**
     * Changes only the icon; the selection itself is kept by the caller, such as the list in
     * TurntableListAdapter.extra.
     */
    public static void setChecked(CheckHolder holder, boolean flag) {
        int icon = flag ? R.drawable.item_check : R.drawable.item_ring;
        holder.checkIcon.setImageResource(icon);
    }
}
