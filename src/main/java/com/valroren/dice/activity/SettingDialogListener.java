/*
 * Handles list dialog picks from the settings screen, with mode 0 for the data migration choices
 * and any other mode for dark mode.
 */
package com.valroren.dice.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.valroren.dice.app.App;
import analytics.Analytics;
import app.holder.DispatchHolder;
import support.BackgroundTask;
import event.ThemeChangeEvent;
import org.greenrobot.eventbus.EventBus;

public final class SettingDialogListener implements DialogInterface.OnClickListener {
    public final int mode;// 0: DATA_MIGRATION 1: COLOR_MODE
    public final SettingActivity activity;

    public SettingDialogListener(SettingActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingActivity act = this.activity;
        switch(mode){
            case 0:
                // Positions other than 0 and 1 do nothing; export runs BackgroundTask on a new
                // thread, off the thread that delivered the click.
                if (which == 0) {
                    act.startActivity(WebActivity.createIntent(act, "https://help.example/decisions/help/dm.html"));
                    Analytics.onEvent("data_migration_click221", "使用帮助");
                } else if (which == 1) {
                    int defaultFlag = SettingActivity.DEFAULT_FLAG;
                    new Thread(new BackgroundTask(14, act)).start();
                    Analytics.onEvent("data_migration_click221", "导出数据");
                }
                break;
            default:
                // which is stored as the SP_0021 index before applyNightMode runs and the
                // ThemeChangeEvent is posted.
                DispatchHolder.createPrefsHolder().putIntPref(which, "SP_0021");
                App.applyNightMode();
                EventBus.getDefault().post(new ThemeChangeEvent());
                Analytics.onEvent("night_mode_setting_167", act.getResources().getStringArray(2130903049)[which]);
                // The label comes from reading SP_0021 back, with default 0, not from which;
                // picking the third entry stores 2 and shows entry 2.
                act.nightModeText.setText(act.getResources().getTextArray(2130903049)[((SharedPreferences)
                        DispatchHolder.createPrefsHolder().target).getInt("SP_0021", 0)]);
        }
    }
}
