/*
 * Checks text on a background thread, then on the main thread either rejects it or saves the
 * turntable being edited. doInBackground runs the keyword filter through a DispatchHolder aimed at
 * PopupMenuHelper and looks for a marked span in its output. onPostExecute takes the owning
 * MakeTurntableActivity and the pending item list from the ProcessLock. On a clean result it
 * stores the title and items, writes the turntable to the database, records its id as
 * currentTurntable, and finishes the activity with result -1 (RESULT_OK).
 */
package com.valroren.dice.util;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import analytics.Analytics;
import common.AppUtils;
import core.ProcessLock;
import app.holder.DispatchHolder;
import app.ads.model.DislikeGroup;
import repository.RepositoryTask;
import repository.TurntableRepository;
import app.popup.PopupMenuHelper;

import com.valroren.dice.activity.MakeTurntableActivity;
import com.valroren.dice.app.App;

import java.util.ArrayList;

public final class TextFilterTask extends AsyncTask<Void, Void, FilterResult> {
    public final Long startTimeMillis;
    public final ProcessLock holder;
    public final String text;

    public TextFilterTask(String text, Long startTimeMillis, ProcessLock holder) {
        this.text = text;
        this.startTimeMillis = startTimeMillis;
        this.holder = holder;
    }

    @Override
    public final FilterResult doInBackground(Void[] voidArr) {
        FilterResult filterResult = new FilterResult();
        filterResult.sensitive = false;
        String str = this.text;
        // Null or empty text skips the filter, so the result stays not sensitive.
        if (!TextUtils.isEmpty(str)) {
            try {
                DispatchHolder dispatchHolder = new DispatchHolder(11);
                dispatchHolder.target = PopupMenuHelper.getInstance();
                String strFilterKeywords = dispatchHolder.filterKeywords(str);
                AppUtils.log("TextContentFilter", "check: " + str);
                AppUtils.log("TextContentFilter", "result: " + strFilterKeywords);
                // Logs the milliseconds elapsed since startTimeMillis, which the caller supplies.
                AppUtils.log("TextContentFilter", "时间：" + (System.currentTimeMillis() - this.startTimeMillis.longValue()));
                if (strFilterKeywords.contains("<mgc>")) {
                    filterResult.sensitive = true;
                    // Only the first marked span is kept: for "ab<mgc>bad</mgc>cd", the start is 2
                    // + 5 = 7 and the end is 10, giving "bad". If the closing marker is missing,
                    // substring throws after sensitive is already set, so the result stays
                    // sensitive with flagged null.
                    filterResult.flagged = strFilterKeywords.substring("<mgc>".length() + strFilterKeywords.indexOf("<mgc>"), strFilterKeywords.indexOf("</mgc>"));
                }
            } catch (Exception ignored) {
            }
        }
        return filterResult;
    }

    @Override
    public final void onPostExecute(FilterResult filterResult) {
        boolean sensitive = filterResult.sensitive;
        String flagged = filterResult.flagged;
        ProcessLock holder = this.holder;
        Analytics.logEvent("text_filter198", sensitive ? "敏感" : "合法");
        MakeTurntableActivity makeTurntableActivity = (MakeTurntableActivity) holder.owner;
        // On the sensitive path nothing is saved; the adapter gets the flagged text and redraws,
        // and the activity stays open for editing.
        if (sensitive) {
            AppUtils.toast(makeTurntableActivity, 0, "您的内容包含敏感内容，请重新修改");
            makeTurntableActivity.adapter.filterText = flagged;
            makeTurntableActivity.adapter.refresh();
            Analytics.logEvent("mgc199");
            return;
        }
        makeTurntableActivity.turntableData.setTitle(makeTurntableActivity.titleHeader.title);
        ArrayList items = (ArrayList) holder.value;
        makeTurntableActivity.turntableData.setItems(items);
        long dbId = -1;
        // A built-in template is never overwritten. Clearing its id and template flag turns it
        // into a new row, inserted by RepositoryTask inside a database transaction.
        if (makeTurntableActivity.turntableData.isTemplateWithDefault()) {
            // 从模板修改，创建新的
            makeTurntableActivity.turntableData.setDbId(null);
            makeTurntableActivity.turntableData.setTemplateWithDefault(false);
            TurntableRepository repository = TurntableRepository.instance;
            DislikeGroup turntable = makeTurntableActivity.turntableData;
            if (turntable != null) {
                long[] result = {-1L};
                App.instance.database.runInTransaction(new RepositoryTask(repository, turntable, result, makeTurntableActivity.selectedTagIds, 0));
                // The id is read back from result[0] after the transaction; it stays -1 unless the
                // task stored one there.
                dbId = result[0];
            }
        } else {
            dbId = TurntableRepository.instance.saveTurntable(makeTurntableActivity.turntableData, makeTurntableActivity.selectedTagIds);
        }
        SharedPreferences.Editor edit = ((SharedPreferences) DispatchHolder.createPrefsHolder().target).edit();
        // TurntableManager.getCurrentTurntable reads this key, so the saved turntable becomes the
        // current one.
        edit.putLong("currentTurntable", dbId);
        edit.apply();
        Analytics.logEvent("save_turntable_101", "保存" + items.size());
        AppUtils.toast(makeTurntableActivity, 0, "保存成功");
        makeTurntableActivity.setResult(-1);
        makeTurntableActivity.finish();
    }
}
