/*
 * Per-row holder for a turntable entry; the constructor only binds the item view, so every field
 * starts null until it is assigned.
 */
package app.dice.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.model.DislikeOption;
import com.valroren.dice.activity.TurntableItemListener;
import app.state.ChangeState;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public EditText titleEditText;
    public DislikeOption entryField;
    public EditText weightEditText;
    public TurntableItemListener listener;
    public ImageView icon;
    public ViewGroup container;
    /**
     * EditWatcher reads this without a null check once it detects a change, so it must be set
     * whenever entryField is.
     */
    public ChangeState changeFlag;

    public ItemViewHolder(final View itemView) {
        super(itemView);
    }

}
