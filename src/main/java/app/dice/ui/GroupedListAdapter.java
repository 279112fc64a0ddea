/*
 * Adapts a list for a RecyclerView in one of two modes chosen at construction: bare Integer
 * values, or grouped rows built as GroupItem entries. In grouped mode, addGroup flattens each
 * named list of DislikeOption into one header row followed by one option row per entry.
 * getItemViewType reports the row kind, and onCreateViewHolder and onBindViewHolder pick a layout
 * and holder from it. The field viewType picks the mode, while the per-row view type picks the
 * header, option or footer layout.
 */
package app.dice.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.model.DislikeOption;

import app.adapter.BaseListAdapter;

import com.valroren.dice.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class GroupedListAdapter extends BaseListAdapter {
    // 0: plain number values, otherwise grouped items
    public final int viewType;

    /**
     * The mode is fixed for the adapter's lifetime because viewType is final.
     */
    public GroupedListAdapter(int viewType, List<?> list) {
        super(list);
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        // Only mode 1 reports per-row kinds. Any other nonzero mode falls to the base type, yet it
        // still binds and inflates through the grouped branches.
        switch (viewType) {
            case 1:
                GroupItem group = (GroupItem) getItem(position);
                // A null row reports 2, which onCreateViewHolder turns into a footer holder.
                // Binding then skips it because the group is null.
                return (group == null) ? 2 : group.type;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Appends nothing when list2 is empty, so no header is ever shown without options. For "Food"
     * with 3 options it adds a type-0 header labelled "Food（3）" (full-width parentheses) and then
     * three type-1 rows. Footer rows are never produced here.
     */
    public static void addGroup(ArrayList<GroupItem> list, String modelName, ArrayList<DislikeOption> list2) {
        if (!list2.isEmpty()) {
            String format = String.format(Locale.getDefault(), "%s（%d）", modelName, list2.size());
            GroupItem groupItem = new GroupItem();
            groupItem.type = 0;
            groupItem.label = format;
            list.add(groupItem);
            Iterator<DislikeOption> it = list2.iterator();
            while (it.hasNext()) {
                DislikeOption dislikeOption = it.next();
                GroupItem item = new GroupItem();
                item.type = 1;
                item.item = dislikeOption;
                list.add(item);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0:
                ValueViewHolder holder = (ValueViewHolder) viewHolder;
                Integer value = (Integer) getItem(position);
                holder.text.setText(String.valueOf(value));
                // The font shrinks as the list grows, based on the total count rather than the
                // position. One value gets 60, two get 50, and three or more get 24.
                int count = getItemCount();
                float f = 24;
                if (count == 1) {
                    f = 60;
                } else if (count == 2) {
                    f = 50;
                }
                // setTextSize(float) interprets the value in scaled pixels.
                holder.text.setTextSize(f);
                break;
            default:
                // The holder's class, not the row type, decides which text is set, so every
                // grouped holder kind is covered here.
                GroupItem group = (GroupItem) getItem(position);
                if (group != null) {
                    if (viewHolder instanceof HeaderViewHolder) {
                        ((HeaderViewHolder) viewHolder).text.setText(group.label);
                    } else if (viewHolder instanceof OptionViewHolder) {
                        ((OptionViewHolder) viewHolder).text.setText(group.item.getText());
                    } else if (viewHolder instanceof FooterViewHolder) {
                        ((FooterViewHolder) viewHolder).text.setText(group.label);
                    }
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The field this.viewType selects the mode, and the parameter viewType, which shadows it,
        // selects the row layout.
        switch (this.viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_round_number_value, parent, false);
                ValueViewHolder holder = new ValueViewHolder(view);
                holder.text = view.findViewById(R.id.valueTextView);
                return holder;
            default:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                if (viewType == 0) {
                    view = inflater.inflate(R.layout.item_measure_head, parent, false);
                    HeaderViewHolder headerViewHolder = new HeaderViewHolder(view);
                    headerViewHolder.text = view.findViewById(R.id.round_number_layout);
                    return headerViewHolder;
                } else if (viewType == 1) {
                    view = inflater.inflate(R.layout.item_measure, parent, false);
                    OptionViewHolder holder1 = new OptionViewHolder(view);
                    holder1.text = view.findViewById(R.id.textTitle);
                    return holder1;
                } else {
                    view = inflater.inflate(R.layout.item_group_measure_footer, parent, false);
                    FooterViewHolder footerViewHolder = new FooterViewHolder(view);
                    footerViewHolder.text = view.findViewById(R.id.tvDes);
                    return footerViewHolder;
                }
        }
    }
}
