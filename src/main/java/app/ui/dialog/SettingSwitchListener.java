/*
 * Saves setting switches to PreferenceCache, with the index picking which setting. 0 saves
 * text-to-speech and logs it. 1 and 2 save the duplicate and handle options only for pressed
 * changes, and log them. 3 and the default save sound, and 4 saves vibration.
 */
package app.ui.dialog;

import android.widget.CompoundButton;

import analytics.Analytics;
import common.AppUtils;

import com.valroren.dice.util.PreferenceCache;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int index;

    public SettingSwitchListener(int index) {
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (index) {
            case 0: {
                PreferenceCache.setBoolean("SP_0008", isChecked);
                // Logs the new state with Chinese labels for on and off.
                Analytics.logEvent("turntable_tts_setting177", isChecked ? "开启" : "关闭");
                break;
            }
            case 1: {
                AppUtils.log("SettingActivity", "onCheckedChanged: " + buttonView.isPressed());
                // isPressed is true only during a touch, so a setChecked call from code is neither
                // saved nor logged.
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        PreferenceCache.setBoolean("SP_0011", true);
                        Analytics.logEvent("turntable_allow_duplicate_setting187", "允许");
                    } else {
                        PreferenceCache.setBoolean("SP_0011", false);
                        Analytics.logEvent("turntable_allow_duplicate_setting187", "禁止");
                    }
                }

                break;
            }
            case 2: {
                // Same touch-only rule as index 1, for the handle option.
                if (buttonView.isPressed()) {
                    // 手动点击才记录
                    if (isChecked) {
                        PreferenceCache.setBoolean("SP_0012", true);
                        Analytics.logEvent("turntable_allow_handle_setting187", "允许");
                    } else {
                        PreferenceCache.setBoolean("SP_0012", false);
                        Analytics.logEvent("turntable_allow_handle_setting187", "禁止");
                    }
                }
                break;
            }
            case 3: {
                PreferenceCache.setBoolean("soundEnabled", isChecked);
                break;
            }
            case 4: {
                PreferenceCache.setBoolean("vibrate", isChecked);
                break;
            }
            default: {
                // Every index not listed above is treated as the sound switch.
                PreferenceCache.setBoolean("soundEnabled", isChecked);
                break;
            }
        }
    }
}
