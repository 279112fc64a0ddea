/*
 * Robolectric tests of the wheel tab as a user works it. Each test saves a wheel with saveWheel,
 * makes it current, accepts the agreement and builds the host activity, then fetches the fragment
 * by its tag. Helpers tap a view and drain the main looper, spin by the button or by a touch drag,
 * and read the history table straight from the database. underPointer works out the expected
 * result from the wheel's angle on its own, so a spin's shown text can be checked against it. The
 * tests cover results and history, the no-repeat mode and its reset, speech, the settings dialog,
 * and the menus and buttons that start other activities.
 */
package app.dice.fragment;

import static com.valroren.dice.start.Launcher.saveWheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.model.ColorTheme;
import app.ads.model.DislikeGroup;
import app.ads.model.SwipePathState;
import app.data.TurntableHistoryStore;

import com.valroren.dice.R;
import com.valroren.dice.activity.ColorTemplateListActivity;
import com.valroren.dice.activity.MainActivity;
import com.valroren.dice.activity.MakeTurntableActivity;
import com.valroren.dice.activity.SettingActivity;
import com.valroren.dice.activity.TemplateListActivity;
import com.valroren.dice.activity.TurntableActivity;
import com.valroren.dice.activity.TurntableHistoryActivity;
import com.valroren.dice.activity.TurntableListActivity;
import com.valroren.dice.app.App;
import com.valroren.dice.util.AgreementState;
import com.valroren.dice.util.PalettePresets;
import com.valroren.dice.util.PreferenceCache;
import com.valroren.dice.util.SettingsAccessor;
import com.valroren.dice.view.ResultTextSizeSeekBar;
import com.valroren.dice.view.TurntableView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The wheel tab as the main screen shows it (TurntableActivity for the editor), on wheels made here. */
@RunWith(RobolectricTestRunner.class)
public class TurntableFragmentTest {
    /**
     * JUnit builds a new test instance for each test, so a test that switches host affects only
     * itself.
     */
    private Class<? extends FragmentActivity> host = MainActivity.class;

    /**
     * All the state the screen reads is written before buildActivity(...).setup() runs the
     * activity up to resumed. allowRepeat goes under SP_0011 and the new wheel's id under
     * currentTurntable.
     */
    private TurntableFragment open(boolean allowRepeat, String... texts) {
        long id = saveWheel("午饭", null, texts);
        PreferenceCache.setBoolean("SP_0011", allowRepeat);
        App.instance.getSharedPreferences(App.PREFS_NAME, 0).edit().putLong("currentTurntable", id).commit();
        AgreementState.INSTANCE.userAgreed = true;
        FragmentActivity activity = Robolectric.buildActivity(host).setup().get();
        // Each host registers the fragment under its own tag, and asking with the wrong tag gives
        // null.
        return (TurntableFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(host == MainActivity.class ? "FRAGMENT_0" : "TurntableFragment");
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Runs whatever the click posted to the main thread, so the assertions see its effects.
        ShadowLooper.idleMainLooper();
    }

    /** The spin button, then the spin's duration. */
    private static String spin(TurntableFragment fragment) {
        click(fragment.getView(), R.id.iv_spin);
        // Advances the clock by the configured spin duration plus a 100 ms margin, so the spin
        // animation has ended before the result is read.
        ShadowLooper.idleMainLooper(SettingsAccessor.getDurationMs() + 100, TimeUnit.MILLISECONDS);
        return fragment.resultText.getText().toString();
    }

    /** A quarter-turn drag released at speed, then the time the fling takes to stop. */
    private static String spinByHand(TurntableFragment fragment) {
        TurntableView view = fragment.turntableView;
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        // The drag runs on a circle of radius a quarter of the view's width, around the centre.
        float r = cx / 2f;
        long t = SystemClock.uptimeMillis();
        // The pointer goes down at angle 0, to the right of the centre.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx + r, cy, 0));
        float x = cx + r;
        float y = cy;
        for (int i = 1; i <= 5; i++) {
            // Five 18° steps reach 90°, a quarter turn. At i = 5 the point is (cx, cy + r),
            // straight below the centre, since y grows downward. Each step is 10 ms after the
            // last.
            double a = Math.toRadians(18 * i);
            x = cx + r * (float) Math.cos(a);
            y = cy + r * (float) Math.sin(a);
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The pointer is released 60 ms after it went down, while still moving fast, so the wheel
        // flings.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
        // Advances time up to 100 × 200 ms, 20 s in all, and stops early once the view reports
        // settled.
        for (int i = 0; i < 100 && !view.settled; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        return fragment.resultText.getText().toString();
    }

    /** The item whose sector lies under the pointer at the top, from the wheel's angle and sectors. */
    private static String underPointer(TurntableView view) {
        // Maps the negated angle into [0, 360). For example, currentAngle 450 gives -90, then 270;
        // currentAngle -30 gives 30.
        float at = ((-view.currentAngle % 360f) + 360f) % 360f;
        for (SwipePathState sector : view.options) {
            // Each sector covers the half-open range from startX to startY; if no sector holds the
            // angle, the result is null.
            if (sector.startX <= at && at < sector.startY) {
                return sector.item.getText();
            }
        }
        return null;
    }

    /** Texts of the history, oldest first, once the pending writes are done. */
    private static List<String> history() throws Exception {
        // Waits on an empty task sent to App's executor before reading, so that history writes
        // sent there earlier have been taken up.
        App.instance.executor.submit(() -> { }).get();
        List<String> texts = new ArrayList<>();
        // A raw query ordered by _id gives insertion order. try-with-resources closes the cursor
        // even when an assertion inside throws.
        try (Cursor c = TurntableHistoryStore.instance.dao.database.getOpenHelper().getReadableDatabase()
                .query("SELECT TEXT, TABLE_NAME FROM TURNTABLE_HISTORY_ENTITY ORDER BY _id")) {
            while (c.moveToNext()) {
                // open() always saves its wheel as 午饭, so each row must carry that name in
                // TABLE_NAME.
                assertEquals("午饭", c.getString(1));
                texts.add(c.getString(0));
            }
        }
        return texts;
    }

    @Test
    public void spinStopsOnTheItemUnderThePointerAndIsRecorded() throws Exception {
        TurntableFragment fragment = open(true, "面条", "米饭", "饺子");
        String result = spin(fragment);
        // The shown text must match the item that the angle and sectors alone put under the
        // pointer.
        assertEquals(underPointer(fragment.turntableView), result);
        List<String> rows = history();
        // The newest history row is the result just shown.
        assertEquals(result, rows.get(rows.size() - 1));
    }

    @Test
    public void handSpinStopsOnAnItemToo() {
        TurntableFragment fragment = open(true, "上", "下");
        PreferenceCache.setBoolean("SP_0012", true);
        String result = spinByHand(fragment);
        // The flinging wheel also has to come to rest on a whole item.
        assertEquals(underPointer(fragment.turntableView), result);
    }

    @Test
    public void withoutRepeatsThreeSpinsGiveThreeItemsUntilReset() {
        // allowRepeat is false, so each of the three items can be picked only once.
        TurntableFragment fragment = open(false, "甲", "乙", "丙");
        HashSet<String> results = new HashSet<>();
        results.add(spin(fragment));
        click(fragment.getView(), R.id.tv_option_status);
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.rv_option_status);
        // The sheet is measured and laid out by hand, because without that the RecyclerView
        // creates no children to read.
        sheet.measure(0, 0);
        sheet.layout(0, 0, 1000, 1000);
        // One spin out of 3 items leaves 2. Child 0 is the header of the 2 open items at 1 and 2,
        // so the picked header falls at child 3.
        assertEquals("可选（2）", ((TextView) sheet.getChildAt(0)).getText().toString());
        assertEquals("已选（1）", ((TextView) sheet.getChildAt(3)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        for (int i = 0; i < 2; i++) {
            results.add(spin(fragment));
        }
        // Three spins with three different results show that none repeated, and no items are left
        // to pick.
        assertEquals(3, results.size());
        assertEquals(0, fragment.wheel.getUnSelectCount());

        click(fragment.getView(), R.id.iv_more);
        // The popup's content view may wrap its list, so findList searches down for it.
        ListView menu = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Menu row 3 asks to restore the wheel.
        menu.performItemClick(menu.getChildAt(3), 3, 3);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认恢复转盘吗", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After the confirm button, all 3 items can be picked again and the wheel draws 3 sectors
        // again.
        assertEquals(3, fragment.wheel.getUnSelectCount());
        assertEquals(3, fragment.turntableView.options.size());
    }

    @Test
    public void resultIsSpokenWhenAskedFor() {
        TurntableFragment fragment = open(true, "左", "右");
        // Speech is switched on under SP_0008 before the spin.
        PreferenceCache.setBoolean("SP_0008", true);
        // Calls the fragment's TextToSpeech init listener with SUCCESS by hand, before anything is
        // spoken.
        shadowOf(fragment.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        String result = spin(fragment);
        assertEquals(result, shadowOf(fragment.tts).getLastSpokenText());
    }

    @Test
    public void settingsDialogChangesDurationTextSizeAndPalette() {
        TurntableFragment fragment = open(true, "红", "绿");
        long before = SettingsAccessor.getDurationMs();
        click(fragment.getView(), R.id.iv_turntable_setting);
        Dialog settings = ShadowDialog.getLatestDialog();
        click(settings.findViewById(android.R.id.content), R.id.tv_duration_plus);
        // One tap on plus adds 1000 ms to the duration.
        assertEquals(before + 1000, SettingsAccessor.getDurationMs());
        // The label shows whole seconds by integer division: for example, 3000 ms becomes 4000 ms
        // and "4s".
        assertEquals((before + 1000) / 1000 + "s", ((TextView) settings.findViewById(R.id.text_time)).getText().toString());

        // action_mode opens a second dialog, and the text-size bar is read from that newest
        // dialog.
        click(settings.findViewById(android.R.id.content), R.id.action_mode);
        ResultTextSizeSeekBar seekBar = ShadowDialog.getLatestDialog().findViewById(R.id.sb_text_size);
        long t = SystemClock.uptimeMillis();
        float end = seekBar.getWidth() - 1;
        // A tap at the bar's right end sets the largest level.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, end, 10, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, end, 10, 0));
        // The level is stored under SP_0025 as 3; the 1 is only the fallback when the key is
        // unset.
        assertEquals(3, PreferenceCache.getInt2("SP_0025", 1));
        // 44 sp is turned into pixels with scaledDensity, and half a pixel of error is allowed.
        assertEquals(44f * fragment.getResources().getDisplayMetrics().scaledDensity, fragment.resultText.getTextSize(), 0.5f);

        click(fragment.getView(), R.id.iv_turntable_setting);
        settings = ShadowDialog.getLatestDialog();
        click(settings.findViewById(android.R.id.content), R.id.ll_color_template);
        // The palette list is started for a result, so the test reads that request and builds the
        // list activity from its intent.
        Intent colours = shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(ColorTemplateListActivity.class.getName(), colours.getComponent().getClassName());
        ColorTemplateListActivity list = Robolectric.buildActivity(ColorTemplateListActivity.class, colours).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv);
        // Picking the third palette, index 2, stores it and closes the list.
        rows.getChildAt(2).performClick();
        assertTrue(list.isFinishing());
        ColorTheme chosen = (ColorTheme) PalettePresets.INSTANCE.palettes.get(2);
        assertEquals(chosen.id, PalettePresets.INSTANCE.getSelectedPalette().id);
        // The result is handed back by hand. The first sector's index then holds the chosen
        // palette's first colour.
        shadowOf(fragment.getActivity()).receiveResult(colours, Activity.RESULT_OK, null);
        assertEquals(chosen.colors[0], fragment.turntableView.options.get(0).index);
    }

    @Test
    public void historyListsNewestFirstAndClears() throws Exception {
        TurntableFragment fragment = open(true, "一", "二", "三", "四");
        spin(fragment);
        spin(fragment);
        // Reads the rows only after both spins have been written.
        List<String> rows = history();
        click(fragment.getView(), R.id.iv_more);
        ListView menu = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Menu row 1 opens the history screen.
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        TurntableHistoryActivity history = Robolectric.buildActivity(TurntableHistoryActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(rows.size(), history.adapter.getItemCount());
        RecyclerView list = history.recyclerView;
        // The screen's top row is the newest row in the table, so the screen lists newest first.
        assertEquals(rows.get(rows.size() - 1), ((TextView) list.getChildAt(0).findViewById(R.id.tv_result)).getText().toString());

        click(history.rootView, R.id.tv_clear_all);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, history.adapter.getItemCount());
        assertEquals(View.VISIBLE, history.emptyView.getVisibility());
        // Clearing empties the table itself, not just the shown list.
        assertEquals(0, history().size());
    }

    @Test
    public void editButtonOpensTheCurrentWheelInTheEditor() {
        // Set before open(), so the fragment is looked up under the tag TurntableActivity uses.
        host = TurntableActivity.class;
        TurntableFragment fragment = open(true, "甲", "乙");
        click(fragment.getView(), R.id.iv_edit);
        Intent edit = shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(MakeTurntableActivity.class.getName(), edit.getComponent().getClassName());
        // The editor gets the current wheel, serialized under TurntableData, with the same dbId.
        assertEquals(fragment.wheel.getDbId(), ((DislikeGroup) edit.getSerializableExtra("TurntableData")).getDbId());
    }

    @Test
    public void menuOpensTemplatesAndTheWheelListWhosePickIsShownAndTheSettingsButtonTheAppSettings() {
        TurntableFragment fragment = open(true, "甲", "乙");
        // A second wheel, saved but not made current, for the wheel-list pick below.
        long other = saveWheel("晚饭", null, "粥", "饼");
        ShadowActivity main = shadowOf(fragment.getActivity());
        Intent[] opened = new Intent[2];
        // Menu rows 0 and 2 go into opened[0] and opened[1] by row / 2.
        for (int row : new int[]{0, 2}) {
            click(fragment.getView(), R.id.iv_more);
            ListView menu = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
            menu.performItemClick(menu.getChildAt(row), row, row);
            opened[row / 2] = main.getNextStartedActivityForResult().intent;
        }
        click(fragment.getView(), R.id.iv_setting);
        Intent settings = main.getNextStartedActivityForResult().intent;
        assertEquals(TemplateListActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(TurntableListActivity.class.getName(), opened[1].getComponent().getClassName());
        TemplateListActivity templates = Robolectric.buildActivity(TemplateListActivity.class, opened[0]).setup().get();
        // iv_right on the template list closes it.
        templates.findViewById(R.id.iv_right).performClick();
        assertTrue(templates.isFinishing());
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());

        // Stands in for a pick on the wheel list: the chosen id goes under currentTurntable.
        App.instance.getSharedPreferences(App.PREFS_NAME, 0).edit().putLong("currentTurntable", other).commit();
        // The wheel list sets 1000 as its result when a row is picked. On that result the fragment
        // shows the newly current wheel's title.
        main.receiveResult(opened[1], 1000, null);
        assertEquals("晚饭", fragment.titleText.getText().toString());
    }

    /**
     * A depth-first search that returns the first ListView in pre-order, or null when the tree has
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
