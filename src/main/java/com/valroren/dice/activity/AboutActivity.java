/*
 * Screen that shows the app version and links to the legal texts. It fills the version label from
 * the package manager and hides the second label. It then wires the back button, the terms button
 * and three policy links to AboutClickListener instances built with different integer arguments.
 */
package com.valroren.dice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.BaseActivity;
import com.valroren.dice.R;
import com.valroren.dice.util.AppUtil;

public class AboutActivity extends BaseActivity {
    public TextView versionText;
    public TextView hiddenText;

    /**
     * One instance is shared by the user agreement, privacy policy and personal info links, so
     * those three views get the same listener.
     */
    public final AboutClickListener backClickListener = new AboutClickListener(this, 2);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about);
        this.versionText = findViewById(R.id.tv_2);
        this.hiddenText = findViewById(R.id.tv_3);
        String versionName;
        try {
            // If the package lookup throws, an empty name is used and the label reads "Version ".
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        this.versionText.setText("Version " + versionName);
        this.hiddenText.setVisibility(View.GONE);
        // Each listener gets a new AboutClickListener built with this activity and its own
        // integer: 0 for back, 1 for terms.
        findViewById(R.id.iv_back).setOnClickListener(new AboutClickListener(this, 0));
        findViewById(R.id.btn_terms).setOnClickListener(new AboutClickListener(this, 1));
        findViewById(R.id.text_user_agreement).setOnClickListener(backClickListener);
        findViewById(R.id.text_privacy_policy).setOnClickListener(backClickListener);
        findViewById(R.id.text_personal_info).setOnClickListener(backClickListener);
        // Insets are applied to the outer container so that content can draw edge to edge.
        AppUtil.applyEdgeToEdgeInsets(findViewById(R.id.container));
    }

}
