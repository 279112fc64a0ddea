/*
 * Checked-change listener whose behaviour depends on kind: kind 0 flags a DiceSettingFragment as
 * changed, and any other kind saves the state as SP_0014, copies it to AppUtils.debug and shows a
 * message on a SettingActivity.
 */
package app.dice.fragment;

import android.widget.CompoundButton;

import com.valroren.dice.activity.SettingActivity;
import com.valroren.dice.util.PreferenceCache;

import common.AppUtils;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Typed as Object because kind decides the cast: DiceSettingFragment for kind 0 and
     * SettingActivity otherwise, so kind and owner must be paired to match.
     */
    public final Object owner;

    public SettingSwitchListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Object target = this.owner;
        switch (this.kind) {
            default:
                PreferenceCache.setBoolean("SP_0014", isChecked);
                AppUtils.debug = isChecked;
                AppUtils.showMessage((SettingActivity) target, 0, "已设置，建议重启手机");
                return;

            case 0:
                ((DiceSettingFragment) target).settingsChanged = true;
                return;
        }
    }
}
