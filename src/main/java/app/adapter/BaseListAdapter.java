/*
 * Adapter base that keeps the caller's list by reference and lets subclasses bind rows and attach
 * clicks through bindClickViews; a null list counts as empty for size and lookups.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemActionListener;

import java.util.List;

/**
 * RecyclerView adapter over a plain list. Row views given to bindClickViews report their clicks,
 * with the row's item, to listener.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items;
    public ItemActionListener listener;

    public BaseListAdapter(List items) {
        this.items = items;
    }

    /**
     * The given list is kept, not copied, and every row is rebound.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setData(List items) {
        setItems(items);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public void removeItem(Object item) {
        if (items == null) {
            return;
        }
        // indexOf matches by equals, so only the first equal item is removed, and only that row is
        // animated out.
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void bindClickViews(RecyclerView.ViewHolder holder, Object item, View... views) {
        for (View view : views) {
            if (view != null) {
                // Each click listener carries the item passed here, so binding the row again
                // replaces it with the new item.
                view.setOnClickListener(new ItemClick(this, item));
            }
        }
    }

    static final class ItemClick implements View.OnClickListener {
        final BaseListAdapter adapter;
        final Object item;

        ItemClick(BaseListAdapter adapter, Object item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // listener is read at click time, so it can be set after binding; when none is set,
            // the click is ignored.
            if (adapter.listener != null) {
                adapter.listener.onItemAction(view, item);
            }
        }
    }
}
