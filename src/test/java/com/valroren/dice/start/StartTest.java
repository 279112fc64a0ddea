/*
 * Checks the launch flow end to end through Launcher: agreement on a first launch, declining it,
 * the splash delay on later launches, the wake-up ad after time in the background, tab state
 * across recreation, and leaving with two back presses. Before launching, agreed sets the stored
 * preference and the in-memory AgreementState together, so both reads give the same answer.
 */
package com.valroren.dice.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valroren.dice.R;
import com.valroren.dice.activity.MainActivity;
import com.valroren.dice.activity.SplashActivity;
import com.valroren.dice.activity.WakeSplashActivity;
import com.valroren.dice.app.App;
import com.valroren.dice.util.AgreementState;
import com.valroren.dice.util.AppUtil;

import app.dice.fragment.DiceToolsFragment;
import app.dice.fragment.TurntableFragment;
import app.wakeup.WakeScreenAdManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own launcher and
     * started list.
     */
    private final Launcher launcher = new Launcher();

    private SharedPreferences prefs() {
        return launcher.app.getSharedPreferences(App.PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void agreed(boolean agreed) {
        prefs().edit().putBoolean("agreeUserAgreement", agreed).commit();
        AgreementState.INSTANCE.userAgreed = agreed;
    }

    /**
     * Returns the fragment with this tag only when it exists and is not hidden, so a tab hidden by
     * a switch counts as not shown.
     */
    private static Fragment shown(Activity main, String tag) {
        Fragment fragment = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && !fragment.isHidden() ? fragment : null;
    }

    @Test
    public void firstLaunchShowsAgreementAndAcceptOpensMainWithFirstTab() throws Exception {
        agreed(false);
        Activity splash = launcher.launch();
        assertTrue(splash instanceof SplashActivity);
        Dialog dialog = Launcher.dialog();
        assertNotNull(dialog);
        View confirm = dialog.findViewById(R.id.btn_confirm);
        // the white label stands on the app's orange
        assertEquals(launcher.app.getColor(R.color.orange_main), confirm.getBackgroundTintList().getDefaultColor());
        // The touch is routed to the confirm button through its window, and three seconds of steps
        // start and show main, which must open on FRAGMENT_0.
        Launcher.tap(confirm);
        Activity main = launcher.run(Duration.ofSeconds(3));
        assertTrue(main instanceof MainActivity);
        assertTrue(prefs().getBoolean("agreeUserAgreement", false));
        assertTrue(shown(main, "FRAGMENT_0") instanceof TurntableFragment);
    }

    @Test
    public void declineLeaves() throws Exception {
        agreed(false);
        Activity splash = launcher.launch();
        // Cancelling must finish the splash and leave no live activity, so top gives null, and the
        // stored flag must stay false.
        Launcher.dialog().findViewById(R.id.btn_cancel).performClick();
        assertNull(launcher.run(Duration.ofSeconds(3)));
        assertTrue(splash.isFinishing());
        assertFalse(prefs().getBoolean("agreeUserAgreement", false));
    }

    @Test
    public void laterLaunchGoesStraightToMainAfterTheSplashTime() throws Exception {
        agreed(true);
        Activity splash = launcher.launch();
        assertNull(Launcher.dialog());
        // Six steps (1.5 s) still show the splash, and four more (2.5 s in all) reach main, so the
        // hand-off falls between the two.
        assertTrue(launcher.run(Duration.ofMillis(1500)) instanceof SplashActivity);
        assertTrue(launcher.run(Duration.ofSeconds(1)) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aMinuteInTheBackgroundTriesTheWakeAdAndComesBack() throws Exception {
        agreed(true);
        // ad configuration as the app stores it from its server: the wake-up poi serves splash ads
        prefs().edit().putString("SP_0004", "[{\"poi\":\"5\",\"serials\":[{\"type\":\"splash\",\"weight\":1,"
                + "\"serial\":[{\"platform\":\"gdt\",\"id\":\"w\"}]}]},{\"poi\":\"1\",\"serials\":[{\"type\":\"splash\","
                + "\"weight\":1,\"serial\":[{\"platform\":\"gdt\",\"id\":\"s\"}]}]}]").commit();
        // initAdIds reads the stored configuration, so it must run after the commit and before the
        // launch.
        AppUtil.initAdIds((App) launcher.app);
        launcher.launch();
        Activity main = launcher.run(Duration.ofSeconds(3));
        main.findViewById(R.id.tab_tools).performClick();
        launcher.run(Duration.ofMillis(250));
        // Pausing and stopping main puts the app in the background; shifting lastBackgroundTime
        // back makes the return count as a minute away without waiting.
        launcher.controllerOf(main).pause().stop();
        // a minute away: the time the tracker recorded for going to the background is 61 s ago
        WakeScreenAdManager.getInstance().lastBackgroundTime -= 61_000;
        launcher.controllerOf(main).restart().resume();
        // Within 2 s the wake screen must be started and finished: it is the newest entry and
        // already destroyed, and main is top again with the tools tab still shown.
        assertEquals(main, launcher.run(Duration.ofSeconds(2)));
        Activity wake = launcher.started.get(launcher.started.size() - 1).get();
        assertTrue(wake instanceof WakeSplashActivity);
        assertTrue(wake.isDestroyed());
        assertTrue(shown(main, "FRAGMENT_1") instanceof DiceToolsFragment);
    }

    @Test
    public void tabsSwitchAndSurviveRecreation() throws Exception {
        agreed(true);
        launcher.launch();
        Activity main = launcher.run(Duration.ofSeconds(3));
        main.findViewById(R.id.tab_tools).performClick();
        launcher.run(Duration.ofMillis(250));
        assertTrue(shown(main, "FRAGMENT_1") instanceof DiceToolsFragment);
        assertNull(shown(main, "FRAGMENT_0"));
        // recreate tears down the activity and rebuilds it from saved state; the rebuilt one must
        // keep the tools fragment shown and its tab selected.
        Activity recreated = launcher.controllerOf(main).recreate().get();
        launcher.run(Duration.ofMillis(250));
        assertTrue(shown(recreated, "FRAGMENT_1") instanceof DiceToolsFragment);
        assertTrue(recreated.findViewById(R.id.tab_tools).isSelected());
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        agreed(true);
        launcher.launch();
        MainActivity main = (MainActivity) launcher.run(Duration.ofSeconds(3));
        // The first back press must not finish main; a second one right after must.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }
}
