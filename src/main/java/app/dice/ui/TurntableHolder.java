package app.dice.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valroren.dice.R;

/**
 * A wheel-list row: title and item count; the row itself uses the wheel, the icons edit, copy
 * and delete it.
 */
public class TurntableHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView countView;
    public final View firstActionView;
    public final View secondActionView;
    public final View thirdActionView;
    public final View fourthActionView;

    public TurntableHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_turntable_title);
        countView = itemView.findViewById(R.id.tv_turntable_count);
        firstActionView = itemView.findViewById(R.id.ll_turntable_item);
        secondActionView = itemView.findViewById(R.id.iv_edit);
        thirdActionView = itemView.findViewById(R.id.iv_copy);
        fourthActionView = itemView.findViewById(R.id.iv_delete);
    }
}
