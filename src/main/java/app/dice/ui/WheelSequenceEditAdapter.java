/*
 * Backs the wheel-sequence editor list. An EditableTitle item becomes a title edit row that
 * reports edits through the shared ChangeState. DislikeGroup items become rows with a title and an
 * icon that is passed to bindClickViews. View type 2 builds a footer whose add button sends clicks
 * to a ViewClickRouter.
 */
package app.dice.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;
import app.adapter.FooterHolder;
import app.ads.model.DislikeGroup;
import app.state.ChangeState;
import common.AppUtils;

import com.valroren.dice.R;
import com.valroren.dice.activity.WheelSequenceResultCallback;

import java.util.List;

public final class WheelSequenceEditAdapter extends BaseListAdapter {

    public WheelSequenceEditAdapter(List data) {
        super(data);
    }

    public WheelSequenceResultCallback callback;

    @Override
    public final int getItemViewType(int position) {
        // Only an EditableTitle gets type 1; every other item, DislikeGroup included, gets type 0.
        Object o = getItem(position);
        if (o instanceof EditableTitle)
            return 1;
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppUtils.log("MakeTurntableAdapter", "onBindViewHolder: " + position);
        Object item = getItem(position);

        if (item instanceof DislikeGroup) {
            DislikeGroup dg = (DislikeGroup) item;
            IconTextHolder th = (IconTextHolder) holder;
            th.titleView.setText(dg.getTitle());
            bindClickViews(th, dg, th.iconView);
        } else if (item instanceof EditableTitle) {
            EditableTitle et = (EditableTitle) item;
            TitleEditHolder th = (TitleEditHolder) holder;
            // item is set before setText. If this watcher is still attached from an earlier bind,
            // the text it receives already matches item.text, so no change is flagged.
            th.item = et;
            String title = et.text;
            EditText editText = th.editText;
            editText.setText(title);

            // Removing the watcher before adding it keeps a single copy of it on the field,
            // however often the row is rebound.
            editText.removeTextChangedListener(th);
            editText.addTextChangedListener(th);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wheel_title_layout, parent, false);
            TitleEditHolder th = new TitleEditHolder(view);
            th.editText = (EditText) view.findViewById(R.id.editText);
            // Copied when the holder is created. The adapter's changeState must therefore be set
            // before any rows are created; a later reassignment does not reach existing holders.
            th.changeState = changeState;
            holder = th;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_add, parent, false);
            {
                // The footer's add button sends its clicks through a ViewClickRouter built with 1
                // and this adapter.
                View.OnClickListener l = new ViewClickRouter(1, this);
                View btn = view.findViewById(R.id.add_button);
                btn.setOnClickListener(l);
            }
            holder = new FooterHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_draw_sequence, parent, false);
            IconTextHolder h = new IconTextHolder(view);
            h.titleView = view.findViewById(R.id.title);
            h.iconView = view.findViewById(2131296499);
            holder = h;
        }

        return holder;
    }

    /**
     * The change flag handed to every title holder this adapter creates.
     */
    public ChangeState changeState;
}
