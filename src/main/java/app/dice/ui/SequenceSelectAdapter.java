/*
 * Shows TurntableSummary titles as centered rows of a drop-down list and marks the row whose id
 * equals selectedId as selected. Each row's text view is passed to bindClickViews together with
 * its item.
 */
package app.dice.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;

import com.valroren.dice.R;

import java.util.List;

public final class SequenceSelectAdapter extends BaseListAdapter {

    public SequenceSelectAdapter(List data) {
        super(data);
    }

    /**
     * Compared with each item's id during binding; assigning it does not redraw rows that are
     * already bound.
     */
    public long selectedId;


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TitleHolder holder1 = (TitleHolder) holder;
        TurntableSummary item = (TurntableSummary) getItem(position);
        // A null item shows an empty title, is never selected, and is still passed to
        // bindClickViews.
        holder1.titleView.setText(item != null ? item.title : "");
        boolean isSelected = item != null && item.id == selectedId;
        holder1.titleView.setSelected(isSelected);
        bindClickViews(holder1, item, holder1.titleView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View cv = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_spinner_drop_down, viewGroup, false);
        TitleHolder holder = new TitleHolder(cv);
        // The inflated root is cast straight to TextView, so item_spinner_drop_down must stay a
        // bare TextView.
        holder.titleView = (TextView) cv;
        ((TextView)cv).setGravity(Gravity.CENTER);
        ((TextView)cv).setIncludeFontPadding(false);
        return holder;
    }
}
