/*
 * Robolectric tests that drive the settings screen and the screens it opens, from the dark mode
 * choice through feedback, rating, the hidden debug switch and data migration to the about,
 * personal info and web pages. Each test builds real activities, performs clicks on their views,
 * and checks the intents they start, their view state and the app's preference file. List dialogs
 * are answered through pickRow on the latest dialog. The main looper is idled after any step that
 * posts work, such as an activity recreation or a background export.
 */
package com.valroren.dice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;

import com.valroren.dice.R;
import com.valroren.dice.app.App;
import com.valroren.dice.util.AgreementState;
import com.valroren.dice.util.PreferenceCache;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @Before
    public void freshPrefs() {
        // Robolectric gives each test a fresh application and preference file, but this static
        // cache survives in the JVM, so a boolean cached by an earlier test would otherwise be
        // returned instead of the new file's value.
        PreferenceCache.booleanCache.clear();
    }

    private static SettingActivity openSettings() {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners are ready on return.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static void pickRow(int row) {
        // Reads whichever dialog opened last, so this must be called right after the click that
        // shows the list dialog; the cast requires it to be an AppCompat AlertDialog.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The row number is passed as both position and id, so the list's item handler sees the
        // row as the chosen index.
        dialog.getListView().performItemClick(null, row, row);
    }

    /**
     * Opens the same file name the app writes to (App.PREFS_NAME), so the tests read back exactly
     * what the settings screen stored.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(App.PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Activities that earlier tests left open stay with AppCompat and EventBus, which would recreate them too. */
    private static void forgetEarlierActivities() throws Exception {
        // A private static set in AppCompatDelegate; emptying it means a night mode change only
        // recreates the activities built in the current test.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // unregister removes entries from this same map, so the keys are copied into a new list
        // first rather than changing the map while iterating it.
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Test
    public void darkModeAppliesAtOnceRecreatesTheMainScreenOnItsTabAndHoldsOnNextStart() throws Exception {
        forgetEarlierActivities();
        AgreementState.INSTANCE.userAgreed = true;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity before = main.get();
        // The settings icon sits in the first tab's fragment, tagged FRAGMENT_0; its click starts
        // settings for a result, and the captured intent is reused to build SettingActivity as the
        // app would.
        before.getSupportFragmentManager().findFragmentByTag("FRAGMENT_0").requireView().findViewById(R.id.iv_setting).performClick();
        Intent toSettings = shadowOf(before).getNextStartedActivityForResult().intent;
        // The main screen is left on its third tab, which the recreation is to keep.
        before.tabViews[2].performClick();
        // Lets the work posted by the tab switch finish before settings opens.
        shadowOf(Looper.getMainLooper()).idle();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, toSettings).setup().get();
        // Opens the night mode list; row 2 is the entry the assertions below expect to set
        // MODE_NIGHT_YES.
        settings.findViewById(R.id.ll_night_mode).performClick();
        pickRow(2);
        // Idling runs the pending recreation of the main activity, which the following asserts
        // inspect.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("深色模式", settings.nightModeText.getText().toString());
        // After recreation the controller hands back a new instance, so it must differ from the
        // one captured before.
        assertNotSame(before, main.get());
        assertEquals(2, main.get().selectedTab);
        assertFalse(main.get().getSupportFragmentManager().findFragmentByTag("FRAGMENT_2").isHidden());
        // Forces the default back to light, then App.applyNightMode must restore dark from the
        // stored choice, as it would on the next start.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        App.applyNightMode();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void feedbackAndRateLeaveTheApp() {
        SettingActivity settings = openSettings();
        // Besides sending a mailto intent, the click hides the feedback badge, checked below.
        settings.findViewById(R.id.ll_feedback).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals(View.GONE, settings.feedbackBadge.getVisibility());

        settings.findViewById(R.id.ll_rate).performClick();
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.valroren.dice", store.getDataString());
    }

    @Test
    public void tenTapsOnTheVersionShowTheDebugSwitch() {
        SettingActivity settings = openSettings();
        View version = settings.findViewById(R.id.ll_version);
        // Nine clicks must still leave the debug container hidden; the tenth reveals it and stores
        // SP_0013 as true.
        for (int i = 0; i < 9; i++) {
            version.performClick();
        }
        assertEquals(View.GONE, settings.debugContainer.getVisibility());
        version.performClick();
        assertEquals(View.VISIBLE, settings.debugContainer.getVisibility());
        assertTrue(prefs().getBoolean("SP_0013", false));
        // the first start's time and version, recorded when the app started
        String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        String shown = settings.channelText.getText().toString();
        assertTrue(shown, shown.contains("首次使用时间：" + today) && shown.endsWith("首次使用版本：2.2.7"));

        // Toggling the revealed switch stores SP_0014 as true.
        settings.debugSwitch.performClick();
        assertTrue(prefs().getBoolean("SP_0014", false));
    }

    @Test
    public void dataMigrationOpensHelpAndSharesTheExport() throws Exception {
        // FileProvider keeps its roots in a static cache across tests, each of which has its own storage
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.data_migration_text).performClick();
        // Row 0 opens the help page in WebActivity, passing its address in the "url" extra.
        pickRow(0);
        Intent help = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://help.example/decisions/help/dm.html", help.getStringExtra("url"));

        settings.findViewById(R.id.data_migration_text).performClick();
        // Row 1 starts the export, which finishes off the main thread.
        pickRow(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Polls up to 50 rounds of 100 ms, about 5 seconds, idling the looper each round so the
        // result posted by the export can start the share chooser.
        for (int i = 0; i < 50 && shadowOf(settings).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // exportFile holds the file the export wrote; it must exist and carry the .pwh extension.
        assertTrue(settings.exportFile.getName().endsWith(".pwh"));
        assertTrue(settings.exportFile.exists());
    }

    @Test
    public void aboutOpensItsPagesAndThePersonalInfo() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.ll_about_app).performClick();
        Intent toAbout = shadowOf(settings).getNextStartedActivity();
        // AboutActivity is built from the captured intent so it receives the same extras the
        // settings screen sent.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, toAbout).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.tv_2)).getText().toString().startsWith("Version "));

        // Each of the four links starts WebActivity with its address in the "url" extra; the
        // personal info link instead opens PersonalInfoActivity.
        about.findViewById(R.id.btn_terms).performClick();
        assertEquals("https://beian.miit.gov.cn/", shadowOf(about).getNextStartedActivity().getStringExtra("url"));
        about.findViewById(R.id.text_user_agreement).performClick();
        assertEquals("http://app-docs.example/agreement.html", shadowOf(about).getNextStartedActivity().getStringExtra("url"));
        about.findViewById(R.id.text_privacy_policy).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals("http://app-docs.example/privacy.html", privacy.getStringExtra("url"));
        about.findViewById(R.id.text_personal_info).performClick();
        Intent toPersonal = shadowOf(about).getNextStartedActivity();

        PersonalInfoActivity personal = Robolectric.buildActivity(PersonalInfoActivity.class, toPersonal).setup().get();
        String info = ((TextView) personal.findViewById(R.id.info_text)).getText().toString();
        assertTrue(info, info.startsWith("Android ID: "));
        // The info text starts with the Android ID line and ends with the app version line.
        assertTrue(info, info.contains("手机型号：") && info.endsWith("app版本：v2.2.7"));
        // its up button stands only in the action bar
        assertNotNull(personal.getSupportActionBar());
    }

    @Test
    public void webPageShowsItsTitleAndGoesBackBeforeClosing() {
        String privacy = "http://app-docs.example/privacy.html";
        // createIntent packs the address into the intent that WebActivity reads on create.
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                WebActivity.createIntent(RuntimeEnvironment.getApplication(), privacy)).setup().get();
        WebView page = web.webView;
        assertEquals(privacy, shadowOf(page).getLastLoadedUrl());
        // The page's settings refuse mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
        // Simulates the page reporting its title; the activity copies it into its own title.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "隐私政策");
        assertEquals("隐私政策", web.getTitle().toString());

        // While the page has history, back goes back in the WebView and the activity stays; once
        // it has none, back finishes the activity.
        shadowOf(page).setCanGoBack(true);
        web.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadowOf(page).setCanGoBack(false);
        web.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(web.isFinishing());
    }
}
