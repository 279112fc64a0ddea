/*
 * Handles clicks on the about screen, choosing the action by the actionId fixed at construction.
 * With 0 it closes the screen, and with 1 it opens a fixed web page in WebActivity. Any other
 * value dispatches on the clicked view's id to open the user agreement page, the privacy policy
 * page or the personal info screen.
 */
package com.valroren.dice.activity;

import android.content.Intent;
import android.view.View;

import com.valroren.dice.R;

public final class AboutClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    public final int actionId;

    public AboutClickListener(AboutActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only the default branch reads the clicked view, so an instance built with 0 or 1 acts
        // the same whichever view it is set on.
        switch (actionId) {
            case 0: {
                AboutActivity aboutActivity = this.activity;
                aboutActivity.finish();
                return;
            }

            case 1: {
                AboutActivity aboutActivity = this.activity;
                Intent intent = WebActivity.createIntent(aboutActivity, "https://beian.miit.gov.cn/");
                aboutActivity.startActivity(intent);
                return;
            }

            default: {
                int id = view.getId();
                AboutActivity aboutActivity = activity;
                // A view id that matches none of the three branches makes the click do nothing.
                if (id == R.id.text_user_agreement) {
                    Intent intent = WebActivity.createIntent(aboutActivity, "http://app-docs.example/agreement.html");
                    aboutActivity.startActivity(intent);
                } else if (view.getId() == R.id.text_privacy_policy) {
                    Intent intent = WebActivity.createIntent(aboutActivity, "http://app-docs.example/privacy.html");
                    aboutActivity.startActivity(intent);
                } else if (view.getId() == R.id.text_personal_info) {
                    Intent intent = new Intent(aboutActivity, PersonalInfoActivity.class);
                    aboutActivity.startActivity(intent);
                }
            }
        }
    }
}
