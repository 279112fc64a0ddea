package com.valroren.dice.activity;

import static com.valroren.dice.start.Launcher.saveWheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.model.DislikeGroup;
import app.ads.model.DislikeOption;
import app.dice.ui.TurntableAdapter;
import app.data.TurntableHistoryStore;
import app.holder.DispatchHolder;
import app.turntable.entity.TagEntity;
import app.turntable.entity.TurntableHistoryEntity;
import app.ui.dialog.SortDialog;
import com.valroren.dice.R;
import com.valroren.dice.app.App;
import com.valroren.dice.util.ExecutorHolder;
import com.valroren.dice.util.TurntableManager;
import U3.HistoryDao;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import db.TagTurntableDao;
import repository.TurntableRepository;
import reward.RewardAdState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {

    @Before
    public void freshState() {
        prefs().edit().clear().commit();
        com.valroren.dice.util.PreferenceCache.valueCache.clear();
        com.valroren.dice.util.PreferenceCache.intCache.clear();
        com.valroren.dice.util.PreferenceCache.booleanCache.clear();
        for (DislikeGroup group : TurntableRepository.instance.getAllTurntables()) {
            TurntableRepository.instance.deleteTurntable(group);
        }
        RewardAdState.instance.unlockTime = 0L;
        RewardAdState.instance.unlockDate = null;
        // a 64-bit device, on which the rewarded video is offered
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_64_BIT_ABIS", new String[]{"arm64-v8a"});
    }

    private static SharedPreferences prefs() {
        return (SharedPreferences) DispatchHolder.createPrefsHolder().target;
    }

    private static void idle() {
        try {
            ExecutorHolder.ioExecutor.submit(() -> { }).get(5, TimeUnit.SECONDS);
            App.instance.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    private static List<String> titles(TurntableListActivity activity) {
        List<String> titles = new ArrayList<>();
        for (Object item : activity.wheelAdapter.items) {
            titles.add(((DislikeGroup) item).getTitle());
        }
        return titles;
    }

    private static void sortByName(TurntableListActivity activity, int taps) {
        sort(activity, R.id.sort_option_by_name, taps);
    }

    private static void sort(TurntableListActivity activity, int option, int taps) {
        activity.findViewById(R.id.clear_icon).performClick();
        SortDialog dialog = (SortDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < taps; i++) {
            dialog.findViewById(option).performClick();
        }
        dialog.findViewById(R.id.sort_confirm).performClick();
    }

    private static void clickDialog(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MakeTurntableActivity editor(Intent intent) {
        return Robolectric.buildActivity(MakeTurntableActivity.class, intent).setup().get();
    }

    @Test
    public void listSortsByNameBothWaysAndByShownCountFiltersByTagAndSearches() {
        TagEntity tag = (TagEntity) new TagTurntableDao(14).invoke("周末");
        saveWheel("Banana", Collections.emptyList(), "1", "2", "3");
        saveWheel("Cherry", Collections.emptyList(), "1", "2", "3", "4");
        DislikeGroup apple = new DislikeGroup();
        apple.setTitle("Apple");
        List<DislikeOption> options = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            options.add(new DislikeOption(String.valueOf(i), i < 2 ? 1 : 0, false));
        }
        apple.setItems(options);
        TurntableRepository.instance.saveTurntable(apple, Collections.singletonList(tag.dbId));
        TurntableListActivity list = Robolectric.setupActivity(TurntableListActivity.class);

        // Apple shows 2个选项: its items of weight 0 don't count
        sort(list, R.id.sort_option_by_count, 1);
        assertEquals(Arrays.asList("Apple", "Banana", "Cherry"), titles(list));

        sortByName(list, 1);
        assertEquals(Arrays.asList("Apple", "Banana", "Cherry"), titles(list));
        sortByName(list, 1);
        assertEquals(Arrays.asList("Cherry", "Banana", "Apple"), titles(list));
        assertEquals(256, prefs().getInt("SP_0026", -1));

        row(list.sequenceList, 1, 0).performClick();
        assertEquals(Collections.singletonList("Apple"), titles(list));
        assertEquals(String.valueOf(tag.dbId), prefs().getString("SP_0024", null));
        row(list.sequenceList, 0, 0).performClick();

        list.findViewById(R.id.search_icon).performClick();
        list.searchInput.setText("an");
        assertEquals(Collections.singletonList("Banana"), titles(list));
        list.findViewById(R.id.btn_search).performClick();
        assertEquals(3, titles(list).size());
    }

    @Test
    public void rowUsesCopiesEditsAndDeletesWithItsHistory() {
        long kept = saveWheel("Keep", null, "1", "2");
        long gone = saveWheel("Gone", null, "1", "2");
        recordSpin(kept, "Keep");
        recordSpin(gone, "Gone");
        TurntableListActivity list = Robolectric.setupActivity(TurntableListActivity.class);
        sortByName(list, 1);

        row(list.wheelList, 0, R.id.iv_copy).performClick();
        Intent copy = shadowOf(list).getNextStartedActivity();
        assertEquals(1, copy.getIntExtra("make_type", 0));
        row(list.wheelList, 0, R.id.iv_edit).performClick();
        assertEquals(MakeTurntableActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        row(list.wheelList, 0, R.id.iv_delete).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        idle();
        assertEquals(Collections.singletonList("Keep"), titles(list));
        assertEquals(Collections.singletonList("Keep"), titlesOf(TurntableRepository.instance.getAllTurntables()));
        assertEquals(Collections.singletonList("Keep"), historyTables());

        row(list.wheelList, 0, R.id.ll_turntable_item).performClick();
        assertEquals(kept, prefs().getLong("currentTurntable", -1));
        assertEquals(1000, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
    }

    @Test
    public void aRowDraggedByTouchKeepsItsNewPlace() throws InterruptedException {
        saveWheel("一", null, "1", "2");
        saveWheel("二", null, "1", "2");
        saveWheel("三", null, "1", "2");
        TurntableListActivity list = Robolectric.setupActivity(TurntableListActivity.class);
        View first = row(list.wheelList, 0, 0);
        float x = first.getWidth() / 2f;
        float y = first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.wheelList.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        for (int step = 1; step <= 10; step++) {
            list.wheelList.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + step * first.getHeight() * 0.15f, 0));
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        list.wheelList.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + first.getHeight() * 1.5f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("二", "一", "三"), titles(list));
        for (int i = 0; i < 100 && titlesOf(TurntableRepository.instance.getAllTurntables()).get(0).equals("一"); i++) {
            Thread.sleep(20);
        }
        assertEquals(Arrays.asList("二", "一", "三"), titlesOf(TurntableRepository.instance.getAllTurntables()));
    }

    /** A spin result, kept in the history as the wheel tab keeps it. */
    private static void recordSpin(long wheelId, String title) {
        HistoryDao dao = TurntableHistoryStore.instance.dao;
        DBUtil.performBlocking(dao.database, false, true, connection -> {
            dao.insertAdapter.insert((SQLiteConnection) connection, new TurntableHistoryEntity(null, wheelId, title, "1", 1L));
            return null;
        });
    }

    private static List<String> historyTables() {
        List<String> names = new ArrayList<>();
        for (Object row : (List) DBUtil.performBlocking(TurntableHistoryStore.instance.dao.database, true, false, new TagTurntableDao(10))) {
            names.add(((TurntableHistoryEntity) row).getTableName());
        }
        return names;
    }

    private static List<String> titlesOf(List<DislikeGroup> groups) {
        List<String> titles = new ArrayList<>();
        for (DislikeGroup group : groups) {
            titles.add(group.getTitle());
        }
        return titles;
    }

    @Test
    public void templateWithAnAddedItemIsSavedAndMadeCurrent() {
        TemplateListActivity templates = Robolectric.setupActivity(TemplateListActivity.class);
        row((RecyclerView) templates.findViewById(R.id.rv_turntables), 1, R.id.item_container).performClick();
        Intent open = shadowOf(templates).getNextStartedActivity();
        MakeTurntableActivity make = editor(open);
        String title = ((TextView) make.findViewById(R.id.title_text)).getText().toString();
        assertEquals("新建转盘", title);

        int before = make.adapter.getItemCount();
        make.findViewById(R.id.ll_add_option).performClick();
        assertEquals(before + 1, make.adapter.getItemCount());
        ((EditText) row(make.itemList, before, R.id.disTitle)).setText("夜宵");
        make.findViewById(R.id.iv_save).performClick();
        idle();

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(make).getResultCode());
        DislikeGroup current = TurntableManager.getCurrentTurntable();
        assertEquals(prefs().getLong("currentTurntable", -1), (long) current.getDbId());
        assertEquals("晚上吃什么", current.getTitle());
        assertEquals("夜宵", current.getItems().get(current.getItems().size() - 1).getText());
    }

    @Test
    public void editorDeletesAnItemWithTextRedrawsThePreviewAndShowsTheGuideOnce() {
        long id = saveWheel("午饭", null, "米饭", "面条", "饺子");
        MakeTurntableActivity make = editor(MakeTurntableActivity.createIntent(App.instance, TurntableManager.getCurrentTurntable(), 0));
        assertEquals("3个选项", ((TextView) make.findViewById(R.id.items_count)).getText().toString());
        row(make.itemList, 1, R.id.ivDeleteDis).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2个选项", ((TextView) make.findViewById(R.id.items_count)).getText().toString());
        assertEquals(2, make.colorWheelView.sectors.size());
        assertEquals("饺子", make.colorWheelView.sectors.get(1).item.getText());
        make.findViewById(R.id.iv_back).performClick();
        assertFalse(make.isFinishing());

        View guide = make.getWindow().getDecorView().findViewById(R.id.tv_guide_ok);
        assertNotNull(guide);
        guide.performClick();
        assertNull(make.getWindow().getDecorView().findViewById(R.id.tv_guide_ok));
        MakeTurntableActivity again = editor(MakeTurntableActivity.createIntent(App.instance, null, 0));
        assertNull(again.getWindow().getDecorView().findViewById(R.id.tv_guide_ok));
    }

    @Test
    public void addManyLinesBecomeItems() {
        MakeTurntableActivity make = editor(MakeTurntableActivity.createIntent(App.instance, null, 0));
        make.findViewById(R.id.iv_add_batch).performClick();
        Intent request = shadowOf(make).getNextStartedActivity();
        AddMultiItemActivity add = Robolectric.buildActivity(AddMultiItemActivity.class, request).setup().get();
        add.inputEdit.setText("甲\n乙\n\n丙");
        add.findViewById(R.id.tv_button_1).performClick();
        shadowOf(make).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        List<String> texts = new ArrayList<>();
        for (DislikeOption option : make.adapter.getTurntableItems()) {
            texts.add(option.getText());
        }
        assertEquals(Arrays.asList("甲", "乙", "丙"), texts);
        make.findViewById(R.id.iv_back).performClick();
        assertFalse(make.isFinishing());
    }

    private static void touchWeight(MakeTurntableActivity make) {
        long now = SystemClock.uptimeMillis();
        row(make.itemList, 1, R.id.weightTitle)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void weightsStayLockedWithoutTheRewardAndOpenOnceTheUnlockIsStored() {
        saveWheel("权重", null, "a", "b");
        MakeTurntableActivity make = editor(MakeTurntableActivity.createIntent(App.instance, TurntableManager.getCurrentTurntable(), 0));
        touchWeight(make);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        Intent video = shadowOf(make).getNextStartedActivity();
        assertEquals(RewardVideoTransitActivity.class.getName(), video.getComponent().getClassName());
        shadowOf(make).receiveResult(video, Activity.RESULT_CANCELED, null);
        assertFalse(make.adapter.rewardPending);
        assertEquals(0L, prefs().getLong("SP_0003", 0L));

        // stored as the app stores a granted unlock
        RewardAdState state = RewardAdState.instance;
        state.unlockTime = System.currentTimeMillis();
        state.unlockDate = state.dateFormat.format(state.unlockTime);
        prefs().edit().putLong("SP_0003", state.unlockTime).apply();
        android.app.Dialog locked = ShadowDialog.getLatestDialog();
        touchWeight(make);
        assertTrue(locked == ShadowDialog.getLatestDialog());
        assertTrue(make.adapter.rewardPending);
        ((EditText) row(make.itemList, 1, R.id.weightTitle)).setText("5");
        assertEquals(5, make.adapter.getTurntableItems().get(0).getWeightWithDefault());
    }

    @Test
    public void rewardVideoWithoutAnAdGrantsNothing() {
        ActivityController<RewardVideoTransitActivity> controller =
                Robolectric.buildActivity(RewardVideoTransitActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS);
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
    }

    @Test
    public void flaggedWordIsRefusedWithItsToast() {
        MakeTurntableActivity make = editor(MakeTurntableActivity.createIntent(App.instance, null, 0));
        ((EditText) row(make.itemList, 0, R.id.title_setting_edit)).setText("周末去詐騙吗");
        ((EditText) row(make.itemList, 1, R.id.disTitle)).setText("去");
        make.findViewById(R.id.ll_add_option).performClick();
        ((EditText) row(make.itemList, 2, R.id.disTitle)).setText("不去");
        make.findViewById(R.id.iv_save).performClick();
        idle();
        assertEquals("您的内容包含敏感内容，请重新修改", ShadowToast.getTextOfLatestToast());
        assertEquals("诈骗", make.adapter.filterText);
        assertFalse(make.isFinishing());
    }

    @Test
    public void saveRefusesAMissingTitleAndFewerThanTwoItems() {
        MakeTurntableActivity make = editor(MakeTurntableActivity.createIntent(App.instance, null, 0));
        make.findViewById(R.id.iv_save).performClick();
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());
        ((EditText) row(make.itemList, 0, R.id.title_setting_edit)).setText("吃什么");
        ((EditText) row(make.itemList, 1, R.id.disTitle)).setText("面");
        make.findViewById(R.id.iv_save).performClick();
        assertEquals("请至少添加两个选项", ShadowToast.getTextOfLatestToast());
        assertFalse(make.isFinishing());
    }

    @Test
    public void leavingWithChangesAsksSaveDiscardOrCancel() {
        saveWheel("出门", null, "是", "否");
        MakeTurntableActivity make = editor(MakeTurntableActivity.createIntent(App.instance, TurntableManager.getCurrentTurntable(), 0));
        ((EditText) row(make.itemList, 0, R.id.title_setting_edit)).setText("出门吗");
        make.findViewById(R.id.iv_back).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("是否保存本次编辑？", message.getText().toString());
        clickDialog(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(make.isFinishing());
        make.findViewById(R.id.iv_back).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        idle();
        assertTrue(make.isFinishing());
        assertEquals("出门吗", TurntableManager.getCurrentTurntable().getTitle());

        MakeTurntableActivity again = editor(MakeTurntableActivity.createIntent(App.instance, TurntableManager.getCurrentTurntable(), 0));
        ((EditText) row(again.itemList, 0, R.id.title_setting_edit)).setText("不出门");
        again.findViewById(R.id.iv_back).performClick();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(again.isFinishing());
        assertEquals("出门吗", TurntableManager.getCurrentTurntable().getTitle());
    }

    @Test
    public void sequenceTakesPickedWheels() {
        saveWheel("一", null, "1", "2");
        saveWheel("二", null, "1", "2");
        saveWheel("三", null, "1", "2");
        WheelSequenceEditActivity sequence = Robolectric.setupActivity(WheelSequenceEditActivity.class);
        sequence.findViewById(R.id.iv_right).performClick();
        Intent pick = shadowOf(sequence).getNextStartedActivityForResult().intent;
        WheelPickActivity picker = Robolectric.buildActivity(WheelPickActivity.class, pick).setup().get();
        RecyclerView wheels = picker.findViewById(R.id.wheel_list);
        row(wheels, 2, R.id.container).performClick();
        row(wheels, 0, R.id.container).performClick();
        picker.findViewById(R.id.tv_right).performClick();
        shadowOf(sequence).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(Arrays.asList("三", "一"), titlesOf(sequence.sequence.getItems()));
        assertEquals(3, sequence.itemAdapter.getItemCount());
    }
}
