/*
 * Dialog button listener that only reports the data_migration_import221 analytics event with the
 * cancel label, whichever button fired.
 */
package com.valroren.dice.activity;

import android.content.DialogInterface;

import analytics.Analytics;

public final class DataMigrationCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultTab = MainActivity.DEFAULT_TAB;
        Analytics.onEvent("data_migration_import221", "取消");
    }
}
