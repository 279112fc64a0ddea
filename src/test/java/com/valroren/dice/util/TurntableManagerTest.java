/*
 * Runs under Robolectric against the app's database: one test checks the wheels mode 0 yields on
 * an empty database, the other that a stored current id still selects its wheel after a user wheel
 * is saved.
 */
package com.valroren.dice.util;

import static com.valroren.dice.start.Launcher.saveWheel;
import static org.junit.Assert.assertEquals;

import app.ads.model.DislikeGroup;

import com.valroren.dice.app.App;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TurntableManagerTest {
    @Test
    public void firstStartHasTheBuiltInTemplateWheels() {
        // Clearing every table first means this run sees an empty database, whatever other tests
        // left behind.
        App.instance.database.clearAllTables();
        ArrayList<DislikeGroup> wheels = TurntableManager.getTurntablesByMode(0);
        assertEquals(4, wheels.size());
        assertEquals("晚上吃什么", wheels.get(0).getTitle());
        assertEquals("火锅", wheels.get(0).getItems().get(0).getText());
        assertEquals(5, wheels.get(2).getItems().get(0).getWeightWithDefault());
        assertEquals("晚上吃什么", TurntableManager.getCurrentTurntable().getTitle());
    }

    @Test
    public void aStoredBuiltInWheelStaysCurrentBesideOwnWheels() {
        saveWheel("午饭", null, "米饭");
        // commit writes at once, so the following read sees this id.
        App.instance.getSharedPreferences(App.PREFS_NAME, 0).edit().putLong("currentTurntable", -102L).commit();
        assertEquals("如何原谅男朋友", TurntableManager.getCurrentTurntable().getTitle());
    }
}
