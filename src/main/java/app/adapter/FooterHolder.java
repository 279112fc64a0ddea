package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The footer row of a list; its views are wired when it is inflated.
 */
public final class FooterHolder extends RecyclerView.ViewHolder {
    public FooterHolder(View itemView) {
        super(itemView);
    }
}
