/*
 * Hosts the app's three main tabs and is the entry point for importing wheels from a shared backup
 * file. onCreate wires each tab view to a MainTabClickListener and clicks the saved or default
 * tab. It then registers with EventBus, so a theme change recreates the screen, and opens the user
 * agreement screen with request code 100 if the user has not agreed yet. onActivityResult either
 * restarts this activity after agreement or closes it. handleIntent runs from onCreate and
 * onNewIntent, and offers a dialog to import wheels read from a VIEW intent's file.
 */
package com.valroren.dice.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.wakeup.WakeScreenAdManager;
import dialog.AlertDialogBuilder;
import analytics.Analytics;
import androidx.appcompat.app.AlertParams;
import base.BaseActivity;
import com.valroren.dice.util.AgreementState;
import com.valroren.dice.util.AppUtil;
import com.valroren.dice.util.BackupData;
import com.valroren.dice.util.DataExporter;
import com.valroren.dice.util.DeviceCompat;
import com.valroren.dice.util.GzipCodec;
import com.valroren.dice.util.PreferenceCache;
import app.listener.DialogClickListener;
import event.ThemeChangeEvent;
import app.holder.DispatchHolder;
import common.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {
    public static final int DEFAULT_TAB = 0;
    public androidx.fragment.app.Fragment currentFragment;
    public long lastBackTime;
    /**
     * Starts at -1 but is set from the restored or default index in onCreate before any save, so
     * onSaveInstanceState stores a real tab index.
     */
    public int selectedTab = -1;
    public View[] tabViews;
    public ImageView vendorHint;
    public final HashMap extras = new HashMap<>();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 belongs to the agreement screen started in onCreate. Result 1
        // relaunches this activity with the START_AFTER_AGREE_UA action, which onCreate checks
        // before showing the screen ad; any other result just finishes.
        if (requestCode == 100) {
            if (resultCode == 1) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setAction("START_AFTER_AGREE_UA");
                startActivity(intent);
                finish();
                return;
            }
            finish();
        }
    }

    @Subscribe
    public void onThemeChangeEvent(ThemeChangeEvent event) {
        // recreate reruns onCreate, and the tab index saved in onSaveInstanceState brings back the
        // same tab afterwards.
        recreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregister this activity from the event bus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only VIEW intents that carry a data Uri are handled; null intents and other actions are
     * ignored.
     */
    public final void handleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            Uri data = intent.getData();
            if ("android.intent.action.VIEW".equals(action) && data != null) {
                AppUtils.log("MainActivity", "handleIntent: " + data);
                AppUtils.log("MainActivity", "type: " + intent.getType());
                Context application = getApplicationContext();
                BackupData backupData = null;
                try {
                    byte[] magic = DataExporter.EXTENSION_BYTES;
                    // Only read files that start with the export header
                    if (AppUtil.matchesHeader(application, data, magic)) {
                        // The bytes read are decompressed as gzip into a JSON string, and Gson
                        // maps that JSON onto BackupData.
                        byte[] content = AppUtil.readUriBytes(application, data, magic.length);
                        String json = GzipCodec.decompress(content);
                        if (AppUtils.debug) {
                            AppUtils.log("DataMigrationManager", "extractFromUri json: " + json);
                        }
                        backupData = (BackupData) new com.google.gson.Gson().fromJson(json, BackupData.class);
                    } else {
                        // Files without the header are never read in full, which keeps large
                        // unrelated files out of memory, as the log text says.
                        AppUtils.log("DataMigrationManager", "忽略非pwh文件，防止内存溢出");
                    }
                } catch (Exception e2) {
                    String errMessage = "importFromUri error: " + e2.getLocalizedMessage();
                    if (AppUtils.debug) {
                        Log.e("DataMigrationManager", errMessage);
                    }
                }
                // The dialog appears only when the backup holds at least one wheel; with 3 wheels
                // the message reads 是否导入3个转盘？, asking whether to import 3 wheels.
                if (backupData != null && AppUtils.isNotEmpty(backupData.wheels)) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(this);
                    String msg = "是否导入" + backupData.wheels.size() + "个转盘？";
                    AlertParams params = (AlertParams) builder.params;
                    params.f = msg;
                    DataMigrationCancelListener cancelListener = new DataMigrationCancelListener();
                    params.i = "取消";
                    params.j = cancelListener;
                    // Confirming passes the parsed backup to DialogClickListener in mode 2, which
                    // does the import; this method only asks.
                    builder.setPositiveButton("导入", new DialogClickListener(2, backupData));
                    params.m = false;
                    builder.show();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int level;
        super.onCreate(savedInstanceState);
        // A stored SP_0021 value of 2 counts as night mode; here it is only logged.
        boolean nightModeEnable = ((SharedPreferences) DispatchHolder.createPrefsHolder().target).getInt("SP_0021", 0) == 2;
        setContentView(2131492899);
        View rootView = findViewById(2131296684);
        AppUtil.applyEdgeToEdgeInsets(rootView);
        this.vendorHint = (ImageView) findViewById(2131296506);
        AppUtils.log("MainActivity", "nightModeEnable: " + nightModeEnable);
        AppUtils.log("MainActivity", "width: " + getResources().getDisplayMetrics().widthPixels + ", height: " + getResources().getDisplayMetrics().heightPixels);
        AppUtils.log("MainActivity", "density: " + getResources().getDisplayMetrics().density);
        // Exactly three tabs exist, so any index used with tabViews must lie in 0 to 2, or the
        // array access throws.
        this.tabViews = new View[]{findViewById(2131296775), findViewById(2131296776), findViewById(2131296777)};
        int tab = 0;
        while (true) {
            if (tab >= this.tabViews.length) {
                break;
            }
            this.tabViews[tab].setOnClickListener(new MainTabClickListener(this, tab));
            tab++;
        }
        int index = DEFAULT_TAB;
        if (savedInstanceState != null) {
            // A restored fragmentIndex picks the tab; performClick then runs that tab's
            // MainTabClickListener just as a tap would.
            index = savedInstanceState.getInt("fragmentIndex", DEFAULT_TAB);
        }
        this.selectedTab = index;
        this.tabViews[index].performClick();
        String channel = AppUtil.lastVersion;
        // The vendor hint shows only for the huawei, oppo, vivo and default channels, and only
        // while SP_0020 is still false. Every other case uses INVISIBLE, which keeps the view's
        // layout space.
        if ("huawei".equals(channel) || "oppo".equals(channel) || "vivo".equals(channel) || "default".equals(channel)) {
            if (!PreferenceCache.getBoolean2("SP_0020", false)) {
                this.vendorHint.setVisibility(View.VISIBLE);
            } else {
                this.vendorHint.setVisibility(View.INVISIBLE);
            }
        } else {
            this.vendorHint.setVisibility(View.INVISIBLE);
        }
        // Register this activity's @Subscribe methods with the event bus (methods are cached per class)
        EventBus.getDefault().register(this);
        // The request code 100 ties this launch to onActivityResult, and
        // overridePendingTransition(0, 0) opens the agreement screen with no animation.
        if (!AgreementState.INSTANCE.userAgreed) {
            startActivityForResult(new Intent(this, UserAgreementActivity.class), 100);
            overridePendingTransition(0, 0);
            AppUtils.log("MainActivity", "start UserAgreementActivity");
        }
        // level is 1 whenever compatLevel is anything other than 100. Only then, and only on the
        // relaunch after agreement, is the screen ad shown with argument 2.
        if (DeviceCompat.compatLevel != 100) {
            level = 1;
        } else {
            level = 0;
        }
        if (level != 0) {
            Intent intent = getIntent();
            if (intent != null && "START_AFTER_AGREE_UA".equals(intent.getAction())) {
                WakeScreenAdManager.getInstance().showScreenAd(this, 2);
            }
        }
        // The launching intent is handled here as well, so a file opened on a cold start is
        // offered for import; intents arriving later come through onNewIntent.
        handleIntent(getIntent());
        if (AppUtils.debug) {
            // heightDp divides pixels by density and truncates; for example, 2400 px at density
            // 2.75 gives 872.
            String info = "size: " + getResources().getDisplayMetrics().widthPixels + "x" + getResources().getDisplayMetrics().heightPixels + ", heightDp: " + ((int) (getResources().getDisplayMetrics().heightPixels / getResources().getDisplayMetrics().density));
            AppUtils.log("DeviceInfo", info);
            String density = "density: " + getResources().getDisplayMetrics().density + ", densityDpi: " + getResources().getDisplayMetrics().densityDpi;
            AppUtils.log("DeviceInfo", density);
            String indicatorWidth = "indicator_width: " + getResources().getDimensionPixelSize(2131165345);
            AppUtils.log("DeviceInfo", indicatorWidth);
        }
        // SUPPORTED_ABIS lists the preferred ABI first, and only that one is logged.
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis != null && abis.length > 0) {
            String abi = abis[0];
            Analytics.logEvent("primary_abi226", abi);
        }
        // Back presses on this screen go to ScreenBackCallback in mode 2.
        getOnBackPressedDispatcher().addCallback(new ScreenBackCallback(this, 2));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saving the tab lets onCreate restore it after recreate or after the process is
        // restarted.
        bundle.putInt("fragmentIndex", this.selectedTab);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Covers an existing instance that receives a new VIEW intent, so the file is still
        // offered for import.
        handleIntent(intent);
    }
}
