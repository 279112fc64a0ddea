package com.valroren.dice.activity;

import android.content.DialogInterface;

import androidx.room.util.DBUtil;

import com.valroren.dice.app.App;
import com.valroren.dice.util.TurntableManager;
import app.dice.ui.TurntableListAdapter;
import base.BaseActivity;
import common.AppUtils;
import common.LambdaRunnable;
import U3.HistoryDao;
import app.turntable.db.TurntableQueryCallable;
import app.ads.model.DislikeGroup;
import app.ads.model.DislikeOption;
import app.data.TurntableHistoryStore;
import repository.TurntableRepository;

import java.io.Serializable;
import java.util.List;

/**
 * 通用删除确认对话框回调
 * - mode 0: 删除转盘选项
 * - 其他: 删除转盘
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Serializable item; //DislikeOption|DislikeGroup
    public final BaseActivity host;

    public DeleteConfirmListener(BaseActivity host, Serializable item, int mode){
        this.mode = mode;
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(mode){
            case 0:
                MakeTurntableActivity makeActivity = (MakeTurntableActivity)this.host;
                makeActivity.itemList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                makeActivity.adapter.removeItem((DislikeOption)this.item);
                makeActivity.dirty = true;
                break;
            default:
                TurntableListActivity listActivity = (TurntableListActivity)this.host;
                TurntableListAdapter adapter = listActivity.wheelAdapter;
                DislikeGroup deleted = (DislikeGroup)this.item;
                // Read before the item leaves the adapter. It decides below whether a new
                // selection has to be shown.
                boolean isSelected = adapter.isSelected(deleted);
                adapter = listActivity.wheelAdapter;
                adapter.removeItem(deleted);
                TurntableRepository repository = TurntableRepository.instance;
                // Repository work for the deleted group runs on the app executor, and only when
                // the group has a database id.
                if (deleted != null && deleted.getDbId() != null) {
                    App.instance.executor.execute(new LambdaRunnable(repository, 3, deleted));
                }
                TurntableHistoryStore cache = TurntableHistoryStore.instance;
                Long dbId = deleted.getDbId();
                // The id-keyed query runs only for a non-null, non-zero id.
                if (dbId != null && dbId.longValue() != 0L) {
                    long id = dbId;
                    HistoryDao dao = cache.dao;
                    TurntableQueryCallable query = new TurntableQueryCallable(id, 2);
                    DBUtil.performBlocking(dao.database, false, true, query);
                }
                // wheelItems may be null. When present, the group is removed there too, so it
                // matches the adapter.
                List<DislikeGroup> toDel = listActivity.wheelItems;
                if (toDel != null){
                    toDel.remove(deleted);
                }
                listActivity.updateEmptyView();
                // If the deleted turntable was selected, the caller receives result 1000. The
                // adapter's extra becomes the current turntable, and the loop stops at the first
                // item the adapter now reports as selected.
                if (isSelected) {
                    listActivity.setResult(1000);
                    DislikeGroup last = TurntableManager.getCurrentTurntable();
                    TurntableListAdapter selectedAdapter = listActivity.wheelAdapter;
                    selectedAdapter.extra = last;
                    List wheelArr = selectedAdapter.items;
                    if (AppUtils.isNotEmpty(wheelArr)) {
                        for (int i = 0; i < wheelArr.size(); i += 1) {
                            DislikeGroup candidate = (DislikeGroup)listActivity.wheelAdapter.getItem(i);
                            if (listActivity.wheelAdapter.isSelected(candidate)){
                                listActivity.wheelAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
        }
    }
}
