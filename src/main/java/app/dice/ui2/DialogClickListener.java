package app.dice.ui2;

import android.content.DialogInterface;

import app.dice.ui.ViewClickRouter;
import app.holder.DispatchHolder;

import com.valroren.dice.activity.DiceSettingActivity;

/**
 * Dialog buttons and list choices, chosen by kind. 1: the dice-count list of DiceSettingActivity
 * (target is its ViewClickRouter); entry i of the list is i + 1 dice.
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
            case 1: {
                DiceSettingActivity activity = (DiceSettingActivity) ((ViewClickRouter) target).target;
                int count = which + 1;
                DispatchHolder.createPrefsHolder().putIntPref(count, "diceCount");
                activity.valueText.setText(String.valueOf(count));
                dialog.dismiss();
                return;
            }
            // 2: import a backup (helper "data"); 3: the editor's leave prompt and 4: the weight
            // unlock prompt (helper "editor"); 5: clear the spin history (helper "wheel").
            default:
        }
    }
}
