/*
 * Reacts to taps in TurntableListActivity's lists. For a wheel row, the tapped view's id picks
 * copy, delete, edit or choose, as the logged labels show. Copy and edit open
 * MakeTurntableActivity with request code 100, and delete asks for confirmation first. Choose
 * stores the wheel's dbId as currentTurntable, sets result 1000 and closes the activity. For a
 * sequence pick, the chosen id goes to the adapter, to SP_0024 and to PreferenceCache, and then
 * the wheel list is reloaded.
 */
package com.valroren.dice.activity;

import android.content.SharedPreferences;
import android.view.View;

import dialog.AlertDialogBuilder;
import analytics.Analytics;
import androidx.appcompat.app.AlertParams;
import com.valroren.dice.util.PreferenceCache;
import app.holder.DispatchHolder;
import app.ads.model.DislikeGroup;
import recycler.ItemActionListener;
import app.dice.ui.TurntableSummary;
import app.dice.ui.SequenceSelectAdapter;

/**
 * Mode 0 handles the buttons on a wheel row, with the item being a DislikeGroup. Every other
 * mode treats the item as a sequence selection, which may be null.
 */
public final class TurntableListActionListener implements ItemActionListener {

    public final int mode;

    public final TurntableListActivity activity;

    public TurntableListActionListener(TurntableListActivity turntableListActivity, int i) {
        this.mode = i;
        this.activity = turntableListActivity;
    }

    @Override
    public void onItemAction(View view, Object obj) {
        SharedPreferences.Editor edit;
        String str;
        long selectedId = 0;
        TurntableListActivity turntableListActivity = this.activity;
        switch (this.mode) {
            case 0:
                DislikeGroup wheel = (DislikeGroup) obj;
                switch (view.getId()) {
                    case 2131296496:
                        // Copy and edit differ only in the last createIntent argument, 1 here and
                        // 0 below; both results come back under request code 100.
                        turntableListActivity.startActivityForResult(MakeTurntableActivity.createIntent(turntableListActivity, wheel, 1), 100);
                        Analytics.logEvent("turntable_list_click212", "复制");
                        return;
                    case 2131296499:
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(turntableListActivity);
                        String message = "确认删除<" + wheel.getTitle() + ">吗？";
                        AlertParams params = (AlertParams) alertDialogBuilder.params;
                        params.f = message;
                        params.i = "取消";
                        params.j = null;
                        // DeleteConfirmListener in mode 1 receives the wheel and is reached only
                        // through the confirm button, so nothing is deleted until the user agrees.
                        alertDialogBuilder.setPositiveButton("确认", new DeleteConfirmListener(turntableListActivity, wheel, 1));
                        alertDialogBuilder.show();
                        Analytics.logEvent("turntable_list_click212", "删除");
                        return;
                    case 2131296500:
                        turntableListActivity.startActivityForResult(MakeTurntableActivity.createIntent(turntableListActivity, wheel, 0), 100);
                        Analytics.logEvent("turntable_list_click212", "编辑");
                        return;
                    case 2131296540:
                        // The chosen wheel's dbId is stored under currentTurntable before result
                        // 1000 reports the pick to the activity that opened this list.
                        long dbId = wheel.getDbId();
                        ((SharedPreferences) DispatchHolder.createPrefsHolder().target).edit().putLong("currentTurntable", dbId).apply();
                        turntableListActivity.setResult(1000);
                        turntableListActivity.finish();
                        return;
                    // Taps on any other view in the row do nothing.
                    default:
                        return;
                }
            default:
                TurntableSummary item = (TurntableSummary) obj;
                // A null item means no sequence, so selectedId stays 0; TurntableDragCallback
                // checks for that same value before writing per-row orders.
                if (item != null) {
                    selectedId = item.id;
                }
                SequenceSelectAdapter sequenceAdapter = turntableListActivity.sequenceAdapter;
                sequenceAdapter.selectedId = selectedId;
                sequenceAdapter.notifyDataSetChanged();
                // 0 is stored as null rather than "0", so SP_0024 holds either a decimal id, such
                // as "42" for id 42, or null.
                if (selectedId != 0) {
                    str = String.valueOf(selectedId);
                } else {
                    str = null;
                }
                edit = ((SharedPreferences) DispatchHolder.createPrefsHolder().target).edit();
                edit.putString("SP_0024", str);
                edit.apply();
                // PreferenceCache receives the same value, so its copy matches the stored
                // preference.
                PreferenceCache.valueCache.put("SP_0024", str);
                // Reloading comes last, after the adapter and both stores hold the new selection.
                turntableListActivity.reloadWheels();
                return;
        }
    }
}
