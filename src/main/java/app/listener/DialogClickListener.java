package app.listener;

import androidx.room.util.DBUtil;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.ads.model.DislikeGroup;
import app.dice.ui.ViewClickRouter;
import app.data.TurntableHistoryStore;
import app.holder.DispatchHolder;

import com.valroren.dice.activity.DiceSettingActivity;
import com.valroren.dice.activity.MakeTurntableActivity;
import com.valroren.dice.activity.RewardVideoTransitActivity;
import com.valroren.dice.activity.TurntableHistoryActivity;
import com.valroren.dice.activity.TurntableItemListener;
import com.valroren.dice.util.BackupData;

import db.TagTurntableDao;

import repository.TurntableRepository;

import java.util.ArrayList;

/**
 * The positive button of several dialogs; kind picks which, target is what it acts on.
 * Kind 1 takes the dice count chosen in DiceSettingActivity's list (target is its ViewClickRouter;
 * entry i is i + 1 dice). Kind 2 imports the wheels of a backup as new turntables. Kind 3 answers the editor's leave
 * prompt (保存 saves, 不保存 leaves, 取消 stays); kind 4 opens the rewarded video that unlocks weights
 * (request 10000); kind 5 clears the wheel history.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                DiceSettingActivity activity = (DiceSettingActivity) ((ViewClickRouter) target).target;
                int count = which + 1;
                DispatchHolder.createPrefsHolder().putIntPref(count, "diceCount");
                activity.valueText.setText(String.valueOf(count));
                dialog.dismiss();
                break;
            }
            case 2:
                for (DislikeGroup wheel : ((BackupData) target).wheels) {
                    wheel.setDbId(null);
                    TurntableRepository.instance.saveTurntable(wheel, null);
                }
                break;
            case 3: {
                MakeTurntableActivity activity = (MakeTurntableActivity) target;
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    activity.generateTurntable();
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    activity.finish();
                }
                break;
            }
            case 4: {
                MakeTurntableActivity activity = ((TurntableItemListener) target).activity;
                activity.startActivityForResult(new Intent(activity, RewardVideoTransitActivity.class), 10000);
                break;
            }
            case 5: {
                // Clears the history, then the list shows its empty view.
                TurntableHistoryActivity activity = (TurntableHistoryActivity) target;
                DBUtil.performBlocking(TurntableHistoryStore.instance.dao.database, false, true, new TagTurntableDao(11));
                activity.adapter.setData(new ArrayList());
                activity.emptyView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
