/*
 * Robolectric tests for TagEditActivity, which shows tag chips, takes the preselected tag ids in
 * the "selected_tag_ids" extra and returns the current selection as a long array result. Setup
 * makes Room's executor run work synchronously on the test thread, then creates two tags through
 * new TagTurntableDao(14).invoke. Helpers find views by walking the view tree from the window's
 * decor view, tap the clickable parent of a label and idle the looper, and read the result after
 * asserting RESULT_OK. The tests cover toggling, adding through a sheet, refusing a blank name,
 * and deleting by long press.
 */
package com.valroren.dice.activity;

import static com.valroren.dice.start.Launcher.saveWheel;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.room.util.DBUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import actions.IndexedAction;
import app.turntable.db.TurntableQueryCallable;
import app.turntable.entity.TagEntity;
import db.TagTurntableDao;
import repository.TurntableRepository;

@RunWith(RobolectricTestRunner.class)
public class TagEditActivityTest {
    /**
     * Expected text colors of a selected and an unselected chip.
     */
    private static final int SELECTED = 0xFFFFFFFF;
    private static final int UNSELECTED = 0xFFFF8A3D;
    private TagEntity lunch;
    private TagEntity weekend;

    @Before
    public void tags() {
        // Room's background writes (the tag delete) run at once
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            public void postToMainThread(Runnable runnable) { runnable.run(); }
            // Reporting the main thread lets Room's thread checks pass while everything runs
            // inline.
            public boolean isMainThread() { return true; }
        });
        lunch = (TagEntity) new TagTurntableDao(14).invoke("午饭");
        weekend = (TagEntity) new TagTurntableDao(14).invoke("周末");
    }

    private static Activity open(long... ids) {
        // The varargs ids go in as a long[] extra; idling afterwards lets the tag list load before
        // the test looks for chips.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagEditActivity.class).putExtra("selected_tag_ids", ids);
        Activity activity = Robolectric.buildActivity(TagEditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static <T extends View> T find(View root, Class<T> type, String text) {
        // A depth-first search that returns the first view of the type; null text matches any such
        // view, while non-null text casts to TextView, so type must then be a TextView kind.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    private static TextView text(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), TextView.class, text);
    }

    /** Taps (or long-presses) the chip or button whose label is text. */
    private static void tap(View root, String text, boolean longPress) {
        // The label's parent is the clickable chip or button; the label must exist or find returns
        // null and this line fails.
        View button = (View) find(root, TextView.class, text).getParent();
        if (longPress) button.performLongClick(); else button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long[] result(Activity activity) {
        // The activity updates its result on every change, so the tests read it while the screen
        // is still open.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getLongArrayExtra("selected_tag_ids");
    }

    private static Dialog sheetWith(Activity activity, String name) {
        // Opens the new-tag sheet, types the name into its first EditText and presses confirm; the
        // sheet is returned so callers can check whether it closed.
        tap(activity.getWindow().getDecorView(), "+ 新建标签", false);
        Dialog sheet = ShadowDialog.getLatestDialog();
        find(sheet.getWindow().getDecorView(), EditText.class, null).setText(name);
        tap(sheet.getWindow().getDecorView(), "确定", false);
        return sheet;
    }

    @Test
    public void opensWithTheWheelsTagsSelectedAndATapTogglesThem() {
        Activity activity = open(weekend.dbId);
        assertEquals(SELECTED, text(activity, "周末").getCurrentTextColor());
        assertEquals(UNSELECTED, text(activity, "午饭").getCurrentTextColor());

        tap(activity.getWindow().getDecorView(), "午饭", false);
        // The newly tapped id is appended after the preselected one, so the result keeps selection
        // order.
        assertArrayEquals(new long[] {weekend.dbId, lunch.dbId}, result(activity));
        tap(activity.getWindow().getDecorView(), "周末", false);
        assertArrayEquals(new long[] {lunch.dbId}, result(activity));
        assertEquals(UNSELECTED, text(activity, "周末").getCurrentTextColor());
    }

    @Test
    public void theSheetAddsANewTagSelected() {
        Activity activity = open();
        // The name is given with surrounding spaces; it is stored trimmed, since the lookup by the
        // bare name finds it, and the new tag comes back selected.
        Dialog sheet = sheetWith(activity, "  晚饭 ");

        assertFalse(sheet.isShowing());
        TagEntity added = (TagEntity) new TagTurntableDao(14).invoke("晚饭");
        assertArrayEquals(new long[] {added.dbId}, result(activity));
        assertEquals(SELECTED, text(activity, "晚饭").getCurrentTextColor());
    }

    @Test
    public void aBlankNameIsRefusedWithItsToast() {
        Activity activity = open();
        Dialog sheet = sheetWith(activity, "   ");

        assertEquals("请输入标签", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        // The list still holds only the two tags from setup, so nothing was stored.
        assertEquals(2, ((List) new IndexedAction(3).invoke()).size());
    }

    @Test
    public void aLongPressAsksAndDeleteRemovesTheTagAndItsLinks() {
        // Creates a wheel linked to the lunch tag, so deleting the tag must also remove that link.
        long wheelId = saveWheel("面", Collections.singletonList(lunch.dbId), "拉面", "米线");
        TurntableRepository repository = TurntableRepository.instance;
        Activity activity = open(lunch.dbId, weekend.dbId);
        tap(activity.getWindow().getDecorView(), "午饭", true);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("确定删除标签吗", find(dialog, TextView.class, "确定删除标签吗").getText().toString());

        tap(dialog, "删除", false);
        assertNull(text(activity, "午饭"));
        assertArrayEquals(new long[] {weekend.dbId}, result(activity));
        List tags = (List) new IndexedAction(3).invoke();
        assertEquals(1, tags.size());
        assertEquals("周末", ((TagEntity) tags.get(0)).name);
        // Querying links by the deleted tag's id finds none, while the wheel itself still exists
        // below.
        assertTrue(((List) DBUtil.performBlocking(repository.tagDao.database, true, false, new TurntableQueryCallable(lunch.dbId, 3))).isEmpty());
        assertNotNull(DBUtil.performBlocking(repository.dao.db, true, false, new TurntableQueryCallable(wheelId, 0)));
    }
}
