/*
 * One click handler class shared by the settings rows, with mode choosing the action. The dark
 * mode and data migration rows open list dialogs through AlertDialogBuilder, and
 * SettingDialogListener handles the picks in modes 1 and 0. The feedback and store rows launch
 * outside apps and swallow any launch failure, and the hidden row counts taps against a reset
 * posted on the activity's handler.
 */
package com.valroren.dice.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import java.util.List;

import analytics.Analytics;
import com.valroren.dice.R;
import com.valroren.dice.util.AppUtil;
import com.valroren.dice.util.PreferenceCache;
import com.valroren.dice.util.SettingsAccessor;
import dialog.AlertDialogBuilder;

public final class SettingClickListener implements View.OnClickListener {
    // 0: 数据迁移, 1: 返回, 2: 反馈, 3: 关于, 4: 深色模式, 5: 连续点击, 其他: 去应用市场评价
    public final int mode;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingActivity act = this.activity;
        switch(mode) {
            case 0:
                int id = v.getId();
                // Mode 0 also checks the view id, so attached to any other view it does nothing.
                if (id == R.id.data_migration_text) {
                	int defaultFlag = SettingActivity.DEFAULT_FLAG;
                	AlertDialogBuilder builder = new AlertDialogBuilder(act);
                    androidx.appcompat.app.AlertParams params = (androidx.appcompat.app.AlertParams) builder.params;
                    // The text array and a mode 0 SettingDialogListener go into params before
                    // show(); that listener reads which to choose between help and export.
                    params.p = params.a.getResources().getTextArray(2130903040);
                    params.r = new SettingDialogListener(act, 0);
                    builder.show();
                }
                break;
            case 1:
            	act.finish();
                break;
            case 2: {
                act.feedbackBadge.setVisibility(View.GONE);
                Intent data = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a mailto URI targets mail apps; when none is installed,
                // startActivity throws ActivityNotFoundException, which is caught below so the tap
                // does nothing.
                data.setData(Uri.parse("mailto:feedback@mail.example"));
                // The subject is the string resource followed by the feedback label and v2.2.7, a
                // fixed string.
                data.putExtra(Intent.EXTRA_SUBJECT, String.format(act.getString(2131886110) + "用户反馈v%s", "2.2.7"));
                try {
                	act.startActivity(data);
                } catch (Exception unused) {}
                break;
            }
            case 3:
            	act.startActivity(new Intent(act, AboutActivity.class));
                break;
            case 4: {
            	int defaultFlag = SettingActivity.DEFAULT_FLAG;
            	AlertDialogBuilder builder = new AlertDialogBuilder(act);
                androidx.appcompat.app.AlertParams params = (androidx.appcompat.app.AlertParams) builder.params;
                params.d = "深色模式";
                SettingDialogListener listener = new SettingDialogListener(act, 1);
                // SettingDialogListener mode 1 reads this same array to log the pick and to label
                // the row, so the entry order has to match the index stored in SP_0021.
                params.p = params.a.getResources().getTextArray(2130903049);
                params.r = listener;
                builder.show();
                break;
            }
            case 5:
                // Each tap cancels the pending reset. A tap short of ten reschedules the reset for
                // 500 ms later, so a pause of 500 ms starts the count over. The tenth tap stores
                // SP_0013 and shows the debug row.
                act.tapCount += 1;
                act.handler.removeCallbacks(act.tapResetRunnable);
                // The test is equality: an eleventh tap takes the else branch and only reschedules
                // the reset.
                if (act.tapCount == 10) {
                    int defaultFlag = PreferenceCache.DEFAULT_FLAG;
                	PreferenceCache.setBoolean("SP_0013", true);
                    act.debugContainer.setVisibility(View.VISIBLE);
                } else {
                	act.handler.postDelayed(act.tapResetRunnable, 500);
                }
                break;
            default:
                String str = AppUtil.lastVersion;
                boolean jumped = false;
                // On vivo the store app com.bbk.appstore is targeted directly, and
                // queryIntentActivities confirms something can handle the intent before it starts;
                // otherwise, or on any exception, the generic market URI is tried.
                if ("vivo".equals(str)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.valroren.dice&th_name=need_comment"));
                        intent.setPackage("com.bbk.appstore");
                        List<ResolveInfo> list = act.getPackageManager().queryIntentActivities(intent,
                                PackageManager.MATCH_DEFAULT_ONLY);
                        if (list != null && !list.isEmpty()) {
                            act.startActivity(intent);
                            jumped = true;
                        }
                    } catch (Exception ignored) {}
                }

                if (!jumped) {
                    try {
                        act.startActivity(new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse("market://details?id=com.valroren.dice")));
                    } catch (Exception ignored) {}
                }
                // Logged whether or not any store was opened.
                Analytics.onEvent("jump_to_market218", AppUtil.lastVersion);
        }
    }
}
