/*
 * Shows the agreement layout and at once opens an AgreementDialog whose link clicks go to a
 * DialogActionListener bound to this activity and the dialog, while back presses go to an enabled
 * ActivityBackCallback.
 */
package com.valroren.dice.activity;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;

import base.BaseActivity;
import com.valroren.dice.R;
import app.ui.dialog.AgreementDialog;
import app.listener.DialogActionListener;

@Deprecated
public class UserAgreementActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);

        AgreementDialog agreementDialog = new AgreementDialog(UserAgreementActivity.this);
        // The listener is assigned before show() so it is in place when the dialog first appears.
        agreementDialog.linkClickListener = new DialogActionListener(this, agreementDialog, 4);

        agreementDialog.show();
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        dispatcher.addCallback(new ActivityBackCallback(1, true));
    }
}
