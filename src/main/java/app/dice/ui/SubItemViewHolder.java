package app.dice.ui;

import android.view.View;

/**
 * Adds nothing to ItemViewHolder2 and keeps the same two views.
 */
public final class SubItemViewHolder extends ItemViewHolder2 {

	public SubItemViewHolder(View itemView) {
		super(itemView);
	}

}
