package app.dice.ui2;

import android.content.DialogInterface;

import app.ads.model.DislikeGroup;

import com.valroren.dice.util.BackupData;

import repository.TurntableRepository;

/**
 * The positive button of several dialogs; kind picks which, target is what it acts on.
 * Kind 2 imports the wheels of a backup as new turntables.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2:
                for (DislikeGroup wheel : ((BackupData) target).wheels) {
                    wheel.setDbId(null);
                    TurntableRepository.instance.saveTurntable(wheel, null);
                }
                break;
        }
    }
}
