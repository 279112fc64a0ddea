/*
 * Sets up process-wide state when the application starts. onCreate publishes this instance and the
 * preferences name for other code and reads the debug flag from preferences. It then builds the
 * shared Room database once and applies the saved night mode. applyNightMode reads instance, so it
 * works only after onCreate has set it.
 */
package com.valroren.dice.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.room.Room;

import com.valroren.dice.db.AppDatabase;

import app.holder.DispatchHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class App extends Application {
    public static final String PREFS_NAME = "dice_prefs";
    public static final String DATABASE_NAME = "dice.db";

    public static App instance;

    public AppDatabase database;
    /**
     * A single thread, so submitted tasks run one at a time in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Activity currentActivity;
    public String oaid;
    public int launchCount;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DispatchHolder.application = this;
        DispatchHolder.prefsName = PREFS_NAME;
        common.AppUtils.debug = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean("SP_0014", false);
        // Checked twice under the AppDatabase class lock: an instance that is already set is
        // reused, and at most one is built here.
        if (AppDatabase.instance == null) {
            synchronized (AppDatabase.class) {
                if (AppDatabase.instance == null) {
                    // Upgrades go through the listed migration steps, and allowMainThreadQueries
                    // lets queries run on the UI thread.
                    AppDatabase.instance = Room.databaseBuilder(this, AppDatabase.class, DATABASE_NAME)
                            .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3,
                                    AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_5_6)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        database = AppDatabase.instance;
        applyNightMode();
    }

    /**
     * "SP_0021" holds 1 for forced light and 2 for forced dark; anything else follows battery saver.
     */
    public static void applyNightMode() {
        int nightMode = instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt("SP_0021", 0);
        if (nightMode == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (nightMode == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
        }
    }
}
