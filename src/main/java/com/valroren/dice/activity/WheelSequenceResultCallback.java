/*
 * Handles the result of a turntable picker. On RESULT_OK with data, it reads the "idList" ids,
 * looks each one up in TurntableManager.turntableCache and stores the matches on the edit
 * activity's sequence. It also stores the full id list, then rebuilds the list adapter as the
 * header row followed by the sequence items. A cancelled result or missing data leaves the
 * sequence and list unchanged.
 */
package com.valroren.dice.activity;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import app.adapter.BaseListAdapter;
import com.valroren.dice.util.TurntableManager;
import app.ads.model.DislikeGroup;
import androidx.activity.result.ActivityResultCallback;
import entity.WheelSequence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class WheelSequenceResultCallback implements ActivityResultCallback {
    public final WheelSequenceEditActivity activity;

    public WheelSequenceResultCallback(WheelSequenceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        int defaultValue = WheelSequenceEditActivity.DEFAULT_VALUE;
        WheelSequenceEditActivity editActivity = activity;
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            long[] ids = result.getData().getLongArrayExtra("idList");
            HashMap map = TurntableManager.turntableCache;
            List<DislikeGroup> turntableList = new ArrayList<>();
            if (ids != null) {
                for (long id : ids) {
                    // Each id is boxed to a Long for the lookup. Ids that are not in the cache are
                    // skipped here but are still kept in idList below. For example, ids 5 and 9
                    // with only 5 cached give one item and two ids.
                    DislikeGroup turntableData = (DislikeGroup) map.get(id);
                    if (turntableData != null) {
                        turntableList.add(turntableData);
                    }
                }
            }
            editActivity.sequence.setItems(turntableList);
            WheelSequence sequence = editActivity.sequence;
            ArrayList<Long> idList;
            if (ids == null || ids.length <= 0) {
                idList = new ArrayList<>();
            } else {
                idList = new ArrayList<>(ids.length);
                for (long id : ids) {
                    idList.add(id);
                }
            }

            sequence.setItemIds(idList);
            BaseListAdapter adapter = editActivity.itemAdapter;
            ArrayList dataList = new ArrayList();
            dataList.add(editActivity.headerItem);
            dataList.addAll(editActivity.sequence.getItems());
            // The header stays at position 0, ahead of the sequence items.
            adapter.setData(dataList);
            editActivity.itemAdapter.notifyDataSetChanged();
        }
    }
}
