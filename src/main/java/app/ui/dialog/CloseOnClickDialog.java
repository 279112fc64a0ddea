/*
 * Dialog that, once set as a view's click listener, dismisses itself on any click.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class CloseOnClickDialog extends Dialog implements View.OnClickListener {

    /**
     * 
     * @param context not null
     */
    public CloseOnClickDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onClick(View view) {
        this.dismiss();
    }
}
