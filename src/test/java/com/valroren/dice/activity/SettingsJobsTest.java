package com.valroren.dice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Test
    public void webPageShowsItsTitleAndGoesBackBeforeClosing() {
        String privacy = "http://app-docs.example/privacy.html";
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                WebActivity.createIntent(RuntimeEnvironment.getApplication(), privacy)).setup().get();
        WebView page = web.webView;
        assertEquals(privacy, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "隐私政策");
        assertEquals("隐私政策", web.getTitle().toString());

        shadowOf(page).setCanGoBack(true);
        web.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadowOf(page).setCanGoBack(false);
        web.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(web.isFinishing());
    }
}
