package app.listener;

import android.content.DialogInterface;

import app.ui.dialog.SettingsDialog;

import com.valroren.dice.activity.TurntableItemListener;

/**
 * Dialog close handlers, by kind: 0 a button that only closes the dialog; 1 the wheel settings
 * dialog redraws the wheel when the repeat or handle switch changed while it was open; 2 cancelling
 * the weight-unlock offer drops the pending unlock.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener,
        DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public final int kind;
    public final Object owner;

    public CancelClickListener() {
        this(0, null);
    }

    public CancelClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (kind == 2) {
            ((TurntableItemListener) owner).activity.pendingAdDialog = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 1) {
            SettingsDialog settings = (SettingsDialog) owner;
            boolean changed = settings.duplicateAllowed != settings.duplicateSwitch.isChecked()
                    || settings.handleAllowed != settings.handleSwitch.isChecked();
            if (changed && settings.fragmentHolder != null) {
                settings.fragmentHolder.fragment.refresh();
            }
        }
    }
}
