/*
 * Settings screen. It shows the version name and the stored dice count, and sets the sound and
 * vibrate switches from stored values. Each switch gets a SettingSwitchListener with its own code:
 * 3 for sound, 4 for vibrate. The main container gets a ViewClickRouter with code 15, and
 * onViewsCreated runs only after every view is bound and filled in.
 */
package com.valroren.dice.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import base.BaseActivity;
import com.valroren.dice.R;
import com.valroren.dice.util.AppUtil;
import com.valroren.dice.util.PreferenceCache;
import com.valroren.dice.util.SettingsAccessor;
import app.ui.dialog.SettingSwitchListener;
import app.dice.ui.ViewClickRouter;

public class DiceSettingActivity extends BaseActivity {
    public ViewGroup container;
    public SwitchCompat soundSwitch;
    public SwitchCompat vibrateSwitch;
    public TextView valueText;
    public TextView versionText;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);
        this.container = findViewById(R.id.container_main);
        this.valueText = findViewById(R.id.tv_1);
        this.soundSwitch = findViewById(R.id.switch_2);
        this.versionText = findViewById(R.id.tv_2);
        this.vibrateSwitch = findViewById(R.id.switch_3);
        
        String versionName;
        try {
            // If the lookup fails, the version label is left empty and no error is shown.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        this.versionText.setText(versionName);
        // The dice count is an int, so it is turned into a String before it is set as the text.
        this.valueText.setText(String.valueOf(SettingsAccessor.getDiceCount()));
        this.soundSwitch.setChecked(SettingsAccessor.isSoundEnabled());
        // Read with the key "vibrate". When nothing is stored it defaults to on.
        this.vibrateSwitch.setChecked(PreferenceCache.getBoolean2("vibrate", true));
        
        // Insets go to the view with id container, which is a different view from the
        // container_main field.
        AppUtil.applyEdgeToEdgeInsets(findViewById(R.id.container));
        // Listeners are attached after setChecked, so filling in the initial state does not fire
        // them.
        this.soundSwitch.setOnCheckedChangeListener(new SettingSwitchListener(3));
        this.vibrateSwitch.setOnCheckedChangeListener(new SettingSwitchListener(4));
        
        this.container.setOnClickListener(new ViewClickRouter(15, this));
        onViewsCreated();
    }
}
