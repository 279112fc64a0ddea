/*
 * Drives the random-number tab and the tools tab of the main screen under Robolectric, checking
 * each tool's visible result and the settings it stores. Every test starts from a freshly built
 * MainActivity through main, which switches tab by clicking it. For a tool, the test clicks its
 * tile and then builds the activity that click asked for from the captured intent, because
 * Robolectric records started activities instead of launching them. Time moves only when idle
 * advances the main looper, so animations, countdowns and delayed panels are reached by idling a
 * set number of milliseconds.
 */
package com.valroren.dice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.model.DiceFrame;
import app.dice.fragment.DiceSettingFragment;
import app.dice.fragment.ShakeDiceFragment;
import app.dice.fragment.ThrowDiceFragment;
import app.ui.dialog.BombSettingDialog;
import com.valroren.dice.R;
import com.valroren.dice.util.PreferenceCache;
import com.valroren.dice.util.SettingsAccessor;
import com.valroren.dice.view.FingertipView;
import com.valroren.dice.start.Launcher;
import com.valroren.dice.view.ShakeDiceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The tools tab (发现) and the random-number tab, each job run from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobsTest {

    /**
     * Runs before every test. PreferenceCache keeps int and boolean values in static maps that can
     * outlive a single test, so emptying them makes reads go to this test's own storage.
     */
    @Before
    public void freshPrefs() {
        PreferenceCache.intCache.clear();
        PreferenceCache.booleanCache.clear();
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due in that span.
     * Posted animation steps and delayed callbacks run only through this.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Builds MainActivity through create, start and resume, clicks the tab view with the given id,
     * then idles 100 ms so the tab's fragment change has run before the caller looks it up.
     */
    private static MainActivity main(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tabId).performClick();
        idle(100);
        return main;
    }

    /** Taps a tile of the tools tab and starts the screen it asks for. */
    private static <T extends Activity> T openTool(int tileId, Class<T> type) {
        MainActivity main = main(R.id.tab_tools);
        main.findViewById(tileId).performClick();
        // The tile click only records its intent, so the target activity is built here from that
        // intent and receives the same extras.
        T screen = Robolectric.buildActivity(type, started(main, type)).setup().get();
        idle(100);
        return screen;
    }

    /** The screen of type that from asked for, skipping what the main screen itself started (the agreement screen on a first run). */
    private static Intent started(Activity from, Class<? extends Activity> type) {
        // Each call to getNextStartedActivity removes one intent from the queue, so the loop drops
        // earlier starts until one names type. If none does, next ends as null and the assertion
        // fails the test.
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && !type.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
        return next;
    }

    /**
     * Sets the field's text directly, without key events, so the screen reads the new value on its
     * next click.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    @Test
    public void randomNumbersWithoutRepeatsAreAPermutationAndCopy() {
        // The fragment tagged FRAGMENT_2 owns the input fields, the repeat switch and the drawn
        // items.
        MainActivity main = main(R.id.tab_random);
        DiceSettingFragment f = (DiceSettingFragment) main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_2");
        View root = f.getView();
        // As the refused cases of the next test show, et_dice_count holds the lowest value,
        // et_sides the highest and et_bonus how many to draw: here 5 numbers from 1 to 5.
        type(root, R.id.et_dice_count, "1");
        type(root, R.id.et_sides, "5");
        type(root, R.id.et_bonus, "5");
        // With repeats switched off, 5 numbers from a range of 5 must each appear once, so the
        // sorted draw has to be exactly 1 to 5.
        f.enableSwitch.setChecked(false);
        root.findViewById(R.id.tv_generate).performClick();

        List<Integer> drawn = new ArrayList<>(f.items);
        Collections.sort(drawn);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), drawn);
        assertEquals(5, f.recyclerView.getAdapter().getItemCount());
        // The draw also writes preferences: the test expects 5 under SP_0018 and false under
        // SP_0015.
        assertEquals(5, PreferenceCache.getInt2("SP_0018", 0));
        assertFalse(PreferenceCache.getBoolean2("SP_0015", true));

        root.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Builds the expected clipboard text by joining the items with commas in their drawn
        // order, e.g. items 3,1,5,2,4 give "3,1,5,2,4".
        StringBuilder joined = new StringBuilder();
        for (Object n : f.items) {
            joined.append(joined.length() == 0 ? "" : ",").append(n);
        }
        assertEquals(joined.toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());

        // Asking for 6 distinct numbers from 1 to 5 cannot be met, so generating is refused with a
        // toast and the previous items stay unchanged.
        type(root, R.id.et_bonus, "6");
        List<Object> before = new ArrayList<>(f.items);
        root.findViewById(R.id.tv_generate).performClick();
        assertEquals("设置的个数或者范围不合理", ShadowToast.getTextOfLatestToast());
        assertEquals(before, f.items);
    }

    @Test
    public void randomNumberInputIsCheckedBeforeDrawing() {
        DiceSettingFragment f = (DiceSettingFragment) main(R.id.tab_random).getSupportFragmentManager().findFragmentByTag("FRAGMENT_2");
        View root = f.getView();
        // Copying before any draw has nothing to copy and is answered with a toast instead.
        root.findViewById(R.id.iv_copy).performClick();
        assertEquals("请先点击生成随机数按钮", ShadowToast.getTextOfLatestToast());
        // Each row is lowest, highest, count and the expected toast: a count of 0, a count of
        // 65535, highest below lowest, and a highest of 65535. Every row is refused before
        // drawing, so items stays empty.
        String[][] refused = {
                {"1", "5", "0", "请输入大于0的个数"},
                {"1", "5", "65535", "生成的个数过多"},
                {"5", "1", "1", "最大值需要大于最小值"},
                {"1", "65535", "1", "最大值过大"},
        };
        for (String[] c : refused) {
            type(root, R.id.et_dice_count, c[0]);
            type(root, R.id.et_sides, c[1]);
            type(root, R.id.et_bonus, c[2]);
            root.findViewById(R.id.tv_generate).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertTrue(f.items.isEmpty());
        }
        // With repeats allowed the count may exceed the range.
        type(root, R.id.et_dice_count, "1");
        type(root, R.id.et_sides, "2");
        type(root, R.id.et_bonus, "10");
        // Lowest 1, highest 2 and count 10 with the switch on: values repeat, and each must lie in
        // 1..2.
        f.enableSwitch.setChecked(true);
        root.findViewById(R.id.tv_generate).performClick();
        assertEquals(10, f.items.size());
        for (Object n : f.items) {
            assertTrue((Integer) n >= 1 && (Integer) n <= 2);
        }
        // With 10 items the list's grid is expected to use 3 columns.
        assertEquals(3, f.layoutManager.getSpanCount());
    }

    @Test
    public void throwDiceShowsTheSumOfTheDiceDrawn() {
        ThrowDiceActivity screen = openTool(R.id.tv_throw, ThrowDiceActivity.class);
        // The fragment tagged ThrowDiceFragment holds the dice view and the result label.
        ThrowDiceFragment f = (ThrowDiceFragment) screen.getSupportFragmentManager().findFragmentByTag("ThrowDiceFragment");
        screen.findViewById(R.id.tv_throw_dice).performClick();
        // One second of looper time lets the throw animation finish, so every frame holds its
        // final points.
        idle(1000);
        int sum = 0;
        int shown = 0;
        // Every frame adds its points to the sum. A frame counts as shown only when its state is
        // positive, and then its state must equal its points, a value from 1 to 6. The shown count
        // must match the configured dice count, and the label must print the sum.
        for (DiceFrame frame : f.diceView.diceStates) {
            sum += frame.points;
            if (frame.state > 0) {
                shown++;
                assertTrue(frame.points >= 1 && frame.points <= 6);
                assertEquals(frame.points, frame.state);
            }
        }
        assertEquals(SettingsAccessor.getDiceCount(), shown);
        assertEquals("点数：" + sum, f.resultText.getText().toString());
    }

    /**
     * Counts the dice images that are VISIBLE; INVISIBLE and GONE images count as hidden.
     */
    private static int visibleDice(ShakeDiceFragment f) {
        int n = 0;
        for (View die : f.diceImages) {
            n += die.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    @Test
    public void diceCupRollsTheSetCountAndDraggingLiftsItInItsColumn() {
        ShakeDiceActivity screen = openTool(R.id.tv_shake, ShakeDiceActivity.class);
        ShakeDiceFragment f = (ShakeDiceFragment) screen.getSupportFragmentManager().findFragmentByTag("ShakeDiceFragment");
        // Before any settings change, the cup screen shows 5 dice.
        assertEquals(5, visibleDice(f));

        // Dice settings: 3 dice, sound and vibration off.
        Launcher.tap(screen.findViewById(R.id.settings));
        // The settings button is hit with a real touch through Launcher.tap, and the settings
        // screen is then built from the intent that touch recorded.
        DiceSettingActivity settings = Robolectric.buildActivity(DiceSettingActivity.class, started(screen, DiceSettingActivity.class)).setup().get();
        // Clicking the count row opens a list dialog. Picking position 2, the third entry, must
        // set the dice count to 3 and update the value label.
        settings.findViewById(R.id.container_main).performClick();
        idle(100);
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        list.getListView().performItemClick(null, 2, 2);
        assertEquals(3, SettingsAccessor.getDiceCount());
        assertEquals("3", settings.valueText.getText().toString());
        settings.soundSwitch.setChecked(false);
        settings.vibrateSwitch.setChecked(false);
        assertFalse(SettingsAccessor.isSoundEnabled());
        assertFalse(PreferenceCache.getBoolean2("vibrate", true));

        // Back on the cup screen, a shake followed by 1200 ms of idling shows only the 3 dice now
        // set.
        screen.findViewById(R.id.tv_shake_cup).performClick();
        idle(1200);
        assertEquals(3, visibleDice(f));

        // The drag presses the centre of the cup image, moves 5 steps of 30 px up and left, and
        // lifts 150 px up-left of the start. The cup must rise while its left edge stays put, so
        // it follows only the vertical part of the drag.
        ShakeDiceView cup = f.diceView;
        View lid = cup.diceImage;
        int left = lid.getLeft();
        int top = lid.getTop();
        float x = lid.getLeft() + lid.getWidth() / 2f;
        float y = lid.getTop() + lid.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        cup.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            cup.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x - i * 30, y - i * 30, 0));
        }
        cup.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - 150, y - 150, 0));
        assertTrue(lid.getTop() < top);
        assertEquals(left, lid.getLeft());

        // a shake puts the cup back over the dice
        screen.findViewById(R.id.tv_shake_cup).performClick();
        // 75 steps of 16 ms make 1200 ms. The canvas is backed by a bitmap the size of the decor
        // view, so each draw runs a full frame of the window.
        View window = screen.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 75; i++) {
            // the frames the screen draws run the cup's way back
            idle(16);
            window.draw(frame);
        }
        // After those frames, the cup must stand at the same top and left it had before the drag.
        assertEquals(top, lid.getTop());
        assertEquals(left, lid.getLeft());
    }

    /**
     * Builds one MotionEvent that carries every point given: pointer i has id i and sits at
     * points[i]. The pointer count is points.length, precision is 1, and there is no meta state or
     * flags.
     */
    private static MotionEvent fingers(long t, int action, float[][] points) {
        int n = points.length;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        return MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void fingertipCountsDownAndPicksOneFinger() {
        FingertipActivity screen = openTool(R.id.tv_finger, FingertipActivity.class);
        FingertipView view = screen.findViewById(R.id.fv);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_DOWN, new float[][] {{100, 100}}));
        float[][] two = {{100, 100}, {200, 300}};
        // The action packs the pointer index into its high bits. POINTER_DOWN with index 1 shifted
        // by ACTION_POINTER_INDEX_SHIFT reports that the second finger, at 200,300, went down.
        view.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), two));
        assertEquals(2, view.fingers.size());
        // Two fingers on the view are expected to have started the countdown task.
        assertNotNull(view.tickCountdown);

        // Countdown 3-2-1 (900 ms a step), then at least 20 highlight steps, the last 8 slowing.
        idle(12000);
        // After 12 s the game must be in state 3, and the chosen finger must be one of those still
        // held.
        assertEquals(3, view.gameState);
        assertTrue(view.fingers.contains(view.selectedFinger));

        // ACTION_UP ends the whole touch, so the view must return to state 0 with no fingers left.
        view.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_UP, new float[][] {{100, 100}}));
        assertEquals(0, view.gameState);
        assertTrue(view.fingers.isEmpty());
    }

    @Test
    public void coinFlipLandsOnAFaceAndTheSliderTurnsIt() {
        FlipCoinActivity screen = openTool(R.id.tv_coin, FlipCoinActivity.class);
        // Clicking the coin must set flipping at once, and 3.2 s of idling must let the flip end.
        screen.coinContainer.performClick();
        assertTrue(screen.flipping);
        idle(3200);
        assertFalse(screen.flipping);
        // The result label must name the face whose view, child 0 or child 1, is visible after
        // landing.
        boolean heads = screen.coinContainer.getChildAt(0).getVisibility() == View.VISIBLE;
        assertEquals(heads ? "正面" : "反面", screen.resultText.getText().toString());

        // The slider turns the coin: at 180 child 1 shows and child 0 is gone, and back at 0 child
        // 0 shows again.
        SeekBar slider = screen.findViewById(R.id.sb);
        slider.setProgress(180);
        assertEquals(View.VISIBLE, screen.coinContainer.getChildAt(1).getVisibility());
        assertEquals(View.GONE, screen.coinContainer.getChildAt(0).getVisibility());
        slider.setProgress(0);
        assertEquals(View.VISIBLE, screen.coinContainer.getChildAt(0).getVisibility());
    }

    /**
     * Opens the bomb game, whose settings dialog shows at once, checks its default labels, and
     * sets the bomb count before starting a round.
     */
    private static BombActivity bombRound(int bombs) {
        BombActivity screen = openTool(R.id.tv_bomb, BombActivity.class);
        BombSettingDialog setting = (BombSettingDialog) ShadowDialog.getLatestDialog();
        assertTrue(setting.isShowing());
        assertEquals("炸弹个数：1个", setting.bombCountLabel.getText().toString());
        // The row value is read as progress plus the bar's min, and the label shows 5 per row
        // times that value.
        assertEquals("圈圈个数:5个 x " + (setting.ringSeekBar.seekBar.getProgress() + setting.ringSeekBar.min) + "排",
                setting.ringCountLabel.getText().toString());
        ((SeekBar) setting.bombSeekBar.seekBar).setProgress(bombs - setting.bombSeekBar.min);
        // The first button confirms the dialog, and 500 ms of idling lets the board be built.
        setting.findViewById(R.id.tv_button_1).performClick();
        idle(500);
        return screen;
    }

    @Test
    public void bombGameExplodesAndOffersAnotherRound() throws Exception {
        BombActivity screen = bombRound(1);
        // Each row has five cells, so the grid has rowCount * 5 children. The round's bomb count
        // and row count are expected under SP_0006 and SP_0007.
        int cells = screen.rowCount * 5;
        assertEquals(cells, screen.gridLayout.getChildCount());
        assertEquals(1, screen.bombPositions.size());
        assertEquals(1, PreferenceCache.getInt2("SP_0006", 0));
        assertEquals(screen.rowCount, PreferenceCache.getInt2("SP_0007", 0));

        int bomb = screen.bombPositions.get(0);
        // Takes cell 0 as the empty cell unless the single bomb lies there, in which case it takes
        // cell 1, which is then free because only one bomb exists.
        View empty = screen.gridLayout.getChildAt(bomb == 0 ? 1 : 0);
        empty.performClick();
        // An opened empty cell stops taking clicks and leaves the remaining count at 1.
        assertFalse(empty.isClickable());
        assertEquals("剩余炸弹1个", screen.countText.getText().toString());

        screen.gridLayout.getChildAt(bomb).performClick();
        assertEquals("剩余炸弹0个", screen.countText.getText().toString());
        // Hitting the bomb drops the count to 0 and locks touches until the panel opens.
        assertTrue(screen.touchLocked);
        // The GIF is decoded by Glide off the main thread; the panel opens when it has played once.
        for (int i = 0; i < 200 && screen.dialog == null; i++) {
            // Each pass sleeps 20 ms of real time, so the background decode can progress, and
            // idles 50 ms of looper time. After at most 200 passes, about 4 s of real time, the
            // assertion below fails if no panel has opened.
            Thread.sleep(20);
            idle(50);
            // Robolectric's window reports itself GONE, which would keep the GIF paused.
            screen.coverImage.onVisibilityAggregated(true);
        }
        assertNotNull(screen.dialog);
        assertFalse(screen.touchLocked);
        TextView ok = screen.dialog.panelView.findViewById(R.id.tv_ok);
        assertEquals("再来一次", ok.getText().toString());
        // The feed ad answered "no ad": nothing is shown in its slot, and the round goes on.
        assertEquals(0, screen.dialog.adContainer.getChildCount());

        // Pressing the button starts a new round: one bomb again, the same number of cells, and a
        // fresh board where the bombed cell takes clicks again.
        ok.performClick();
        idle(500);
        assertEquals(1, screen.bombPositions.size());
        assertEquals(cells, screen.gridLayout.getChildCount());
        assertTrue(screen.gridLayout.getChildAt(bomb).isClickable());
    }

    @Test
    public void bombBoardHasDistinctBombsAndRowsFollowTheBombCount() {
        BombActivity screen = bombRound(1);
        // initBoard is called directly with 7 bombs and 3 rows: 3 * 5 = 15 cells, and the 7
        // positions must be distinct and each in 0..14.
        BombActivity.initBoard(screen, 7, 3);
        assertEquals(15, screen.gridLayout.getChildCount());
        assertEquals(7, screen.bombPositions.size());
        assertEquals(7, screen.bombPositions.stream().distinct().filter(p -> p >= 0 && p < 15).count());

        // Choosing 10 bombs asks for at least 3 rows of five (11 cells).
        BombActivity again = openTool(R.id.tv_bomb, BombActivity.class);
        BombSettingDialog setting = (BombSettingDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) setting.bombSeekBar.seekBar).setProgress(10 - setting.bombSeekBar.min);
        assertEquals(3, setting.ringSeekBar.min);
        assertNotEquals(-1, setting.ringCountLabel.getText().toString().indexOf("排"));
    }
}
