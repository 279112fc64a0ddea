/*
 * Shows a read-only device information screen. It builds one text block from a masked Android ID,
 * the device model, the brand, the OS release and a fixed app version string, and it enables the
 * action bar's up button when an action bar exists.
 */
package com.valroren.dice.activity;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import base.BaseActivity;
import com.valroren.dice.R;
import com.valroren.dice.app.App;
import com.valroren.dice.util.AppUtil;

public class PersonalInfoActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        AppUtil.applyEdgeToEdgeInsets(findViewById(R.id.main));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        TextView textView = findViewById(R.id.info_text);
        StringBuffer stringBuffer = new StringBuffer("Android ID: ");
        String deviceSimpleId = "";
        try {
            // If the lookup throws, the id stays empty and no digits are shown.
            deviceSimpleId = Settings.System.getString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignore) {}
        // Null or empty gives an empty string, and an id shorter than 7 characters shows only
        // "****". A longer id shows "****" followed by its last six characters, so a 16-character
        // id keeps characters 11 to 16.
        if (TextUtils.isEmpty(deviceSimpleId)) {
            deviceSimpleId = "";
        } else if (deviceSimpleId.length() < 7) {
            deviceSimpleId = "****";
        } else {
            deviceSimpleId = "****" + deviceSimpleId.substring(deviceSimpleId.length() - 6);
        }
        String info = stringBuffer.append(deviceSimpleId)
                .append("\n\n手机型号：").append(Build.MODEL)
                .append("\n\n厂商名称：").append(Build.BRAND)
                .append("\n\nAndroid版本：").append(Build.VERSION.RELEASE)
                .append("\n\napp版本：v").append("2.2.7")
                .toString();
        textView.setText(info);
    }

}
