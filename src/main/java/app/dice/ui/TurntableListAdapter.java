/*
 * One adapter serves several lists, and mode, fixed at construction, picks the item type, layout
 * and binding: 0 color themes, 1 wheel templates, 2 history records, 3 wheel groups, and any other
 * value the dislike checklist. getItemViewType, onCreateViewHolder and onBindViewHolder all switch
 * on mode, so a new mode needs a case in each. The shared extra field means something different in
 * each mode. Clicks go either to bindClickViews or to a listener set on each row.
 */
package app.dice.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;
import app.ads.model.ColorTheme;
import app.ads.model.DislikeGroup;
import app.turntable.entity.TurntableHistoryEntity;
import common.AppUtils;

import com.valroren.dice.R;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class TurntableListAdapter extends BaseListAdapter {

    /**
     * Holds state that depends on mode. In mode 0 it is the current ColorTheme, in mode 2 the
     * SimpleDateFormat for timestamps, and in mode 3 the selected DislikeGroup or null. In the
     * checklist modes it is a LinkedList of picked groups. A value of the wrong type throws
     * ClassCastException during binding.
     */
    public Object extra;

    @Override
    public int getItemViewType(int position) {
        // Only modes 1 and 3 use two view types; every other mode falls back to the base class.
        switch (mode) {
            case 3: {
                // Template groups get type 1 and the layout with the tag label.
                DislikeGroup g = (DislikeGroup) getItem(position);
                // For example, a template group gets type 1 and is later given a
                // TurntableTemplateHolder with a tag view.
                return g.isTemplateWithDefault() ? 1 : 0;
            }
            case 1: {
                Object o = getItem(position);
                // In mode 1, CustomTemplateItem rows get type 1 and every other item gets type 0.
                return o instanceof CustomTemplateItem ? 1 : 0;
            }
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Set once in the constructor. The view types, holders and binding all depend on it, so it
     * cannot change while the adapter is in use.
     */
    public final int mode;

    public TurntableListAdapter(int mode, List data) {
        super(data);
        this.mode = mode;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType matters only in modes 1 and 3. The default branch sits among the cases but
        // still catches only modes that have no case of their own, such as 4 or -1.
        switch (mode) {
            case 3: {
                TurntableHolder holder;
                if (viewType == 1) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(2131492958, parent, false);
                    // TurntableTemplateHolder extends TurntableHolder, so onBindViewHolder can
                    // bind both the same way and test for the subclass to fill the tag.
                    holder = new TurntableTemplateHolder(view);
                    ((TurntableTemplateHolder)holder).tagView = view.findViewById(R.id.tag_text);
                }
                else {
                    holder = new TurntableHolder(LayoutInflater.from(parent.getContext()).inflate(2131492957, parent, false));
                }

                return holder;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dislike_select, parent, false);
                CheckHolder holder = new CheckHolder(view);
                holder.container = (ViewGroup) view.findViewById(R.id.container);
                holder.titleView = view.findViewById(R.id.title);
                holder.checkIcon = view.findViewById(R.id.select);
                return holder;
            }
            case 1: {
                RecyclerView.ViewHolder holder;
                if (viewType == 1) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subitem_view_wheel, parent, false);
                    // Clicks on the print button go to a ViewClickRouter built with 0 and this
                    // adapter.
                    view.findViewById(R.id.btn_print).setOnClickListener(
                            new ViewClickRouter(0, this));
                    holder = new SubItemViewHolder(view);
                    TextView tagText = view.findViewById(R.id.tag_text);
                } else {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_wheel, parent, false);
                    holder = new TemplateItemViewHolder(view);
                }
                return holder;
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
                HistoryHolder holder = new HistoryHolder(view);
                // The holder's three text views are filled later from a TurntableHistoryEntity.
                holder.textView = view.findViewById(2131296909);
                holder.timeView = view.findViewById(R.id.time_stamp);
                holder.tableNameView = view.findViewById(R.id.category_text);
                return holder;
            }




            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_select, parent, false);
                ColorHolder holder = new ColorHolder(view);
                holder.colorView = view.findViewById(R.id.color_view);
                TextView titleView = view.findViewById(R.id.title);
                holder.checkIcon = view.findViewById(R.id.select);
                return holder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            // In the dislike checklist, the icon shows whether the list in extra holds this group.
            // A new SelectClickListener is set on every bind and changes that same list, so the
            // next bind shows the same state.
            default: { // dislike
                CheckHolder h = (CheckHolder) holder;
                AppUtils.log("TurntableListAdapter", "onBindViewHolder: " + position);
                DislikeGroup item = (DislikeGroup) getItem(position);
                h.titleView.setText(item.getTitle());

                @SuppressWarnings("unchecked")
                boolean isSelected = ((LinkedList<DislikeGroup>)extra).contains(item);
                CheckHolder.setChecked(h, isSelected);

                SelectClickListener l = new SelectClickListener(this, item, h);
                h.itemView.setOnClickListener(l);
                break;
            }
            case 0: {
                ColorHolder ch = (ColorHolder) holder;
                ColorTheme t = (ColorTheme) getItem(position);

                ch.colorView.setColorTemplate(t);

                int icon;
                // Compares ids with equals, so another ColorTheme object with the same id still
                // shows the check. extra must not be null in this mode.
                if (((ColorTheme)extra).id.equals(t.id))
                    icon = R.drawable.item_check;
                else
                    icon = R.drawable.item_ring;
                ch.checkIcon.setImageResource(icon);
                // The whole row is passed to bindClickViews with its theme.
                bindClickViews(ch, t, ch.itemView);
                break;
            }
            case 1: {
                TemplateItemViewHolder h = (TemplateItemViewHolder) holder;

                AppUtils.log("TurntableListAdapter", "onBindViewHolder: " + position);
                Object item = getItem(position);

                // Only DislikeGroup items are filled in; items of any other type leave the row's
                // views as they were.
                if (item instanceof DislikeGroup) {
                    DislikeGroup dg = (DislikeGroup) item;
                    h.label.setText(dg.getTitle());

                    bindClickViews(h, dg, h.container);
                } 
                break;
            }
            case 3: {
                TurntableHolder th = (TurntableHolder) holder;
                AppUtils.log("TurntableListAdapter", "onBindViewHolder: " + position);
                DislikeGroup g = (DislikeGroup) getItem(position);
                th.titleView.setText(g.getTitle());
                // For example, a group with 5 options shows "5个选项", with the number formatted for
                // the default locale.
                String c = String.format(Locale.getDefault(), "%d个选项", g.getTotalCount());
                th.countView.setText(c);

                
                if (th instanceof TurntableTemplateHolder) {
                    TurntableTemplateHolder h = (TurntableTemplateHolder) th;
                    // The tag reads 模板 for template groups and 自定义 otherwise. Only template groups
                    // get type 1 in this mode, so only they reach this branch.
                    String tag = g.isTemplateWithDefault() ? "模板" : "自定义";
                    h.tagView.setText(tag);
                }

                // Selection is decided by database id through isSelected, so a reloaded copy of
                // the chosen group is still highlighted.
                boolean s = isSelected(g);
                th.itemView.setSelected(s);

                // All four action views are bound with the same group.
                bindClickViews(th, g, th.firstActionView, th.secondActionView, th.thirdActionView, th.fourthActionView);
                break;
            }
            case 2: {
                HistoryHolder holder1 = (HistoryHolder) holder;
                TurntableHistoryEntity r = (TurntableHistoryEntity) getItem(position);
                holder1.textView.setText(r.getText());
                holder1.tableNameView.setText(r.getTableName());
                // In this mode extra must be a SimpleDateFormat; it turns the record's timestamp
                // into the shown time.
                String f = ((SimpleDateFormat) extra).format(r.getTimestamp());
                holder1.timeView.setText(f);
                break;
            }
        }
    }

    /**
     * The mode 3 selection test. extra must hold the chosen DislikeGroup or null, and null means
     * nothing is selected. Ids are compared with AppUtils.isSameId, not by object identity.
     */
    public boolean isSelected(DislikeGroup item) {
        DislikeGroup sd = (DislikeGroup) extra;
        return sd != null && AppUtils.isSameId(sd.getDbId(), item.getDbId());
    }
}
