package app.dice.ui;

import android.view.View;

/**
 * Adds nothing to TemplateItemViewHolder and keeps the same two views.
 */
public final class SubItemViewHolder extends TemplateItemViewHolder {

	public SubItemViewHolder(View itemView) {
		super(itemView);
	}

}
