package app.dice.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutTask extends RecyclerView.AdapterDataObserver {
    public RecyclerLayoutTask(int type, Object recycler) {
        this.type = type;
        this.recycler = recycler;
    }

    public final int type;
    public final Object recycler;

    public final void onChange(int position) {
    }

    public final void onReset() {
    }
}
