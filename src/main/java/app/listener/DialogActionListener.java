package app.listener;

import android.app.Activity;
import android.view.View;

import app.ui.dialog.AgreementDialog;
import com.valroren.dice.R;
import com.valroren.dice.activity.SplashActivity;
import com.valroren.dice.util.AgreementState;
import com.valroren.dice.util.DeviceCompat;
import com.valroren.dice.util.PreferenceCache;
import tasks.TaskRunnable;

/**
 * The agreement dialog's buttons. Accepting is stored under agreeUserAgreement; kind 3 (the splash
 * screen) then goes on as a launch after agreement does, kind 4 (UserAgreementActivity) returns
 * result 1. Declining closes the screen.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Activity activity;
    public final AgreementDialog dialog;
    public final int kind;

    public DialogActionListener(Activity activity, AgreementDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (v.getId() != R.id.btn_confirm) {
            activity.finish();
            return;
        }
        PreferenceCache.setBoolean("agreeUserAgreement", true);
        AgreementState.INSTANCE.userAgreed = true;
        if (kind == 3) {
            SplashActivity splash = (SplashActivity) activity;
            if (DeviceCompat.compatLevel != 100) {
                splash.contentView.post(new TaskRunnable(22, splash));
            } else {
                splash.startTime = System.currentTimeMillis();
                splash.scheduleJump();
            }
        } else {
            activity.setResult(1);
            activity.finish();
        }
    }
}
