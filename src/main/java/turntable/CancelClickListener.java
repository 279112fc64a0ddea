package turntable;

import android.content.DialogInterface;

/**
 * The cancel button of the reset question: the dialog closes and nothing changes.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
