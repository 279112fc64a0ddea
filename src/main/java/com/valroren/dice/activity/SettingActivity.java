/*
 * Builds the settings screen: onCreate inflates the layout, fills the views from stored
 * preferences and build info, then wires each row and switch to a listener. The night-mode label,
 * sound switch, debug visibility and debug switch all get their starting state before any listener
 * is attached. Because of that order, the setChecked calls do not trigger the switch listeners.
 * onDestroy empties the shared handler's queue, so nothing posted to it after the screen closes
 * can run.
 */
package com.valroren.dice.activity;

import android.animation.LayoutTransition;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;

import app.base.BaseActivity;
import app.holder.DispatchHolder;
import app.ui.dialog.SettingSwitchListener;
import com.valroren.dice.R;
import com.valroren.dice.app.App;
import com.valroren.dice.util.AppUtil;
import com.valroren.dice.util.PreferenceCache;
import com.valroren.dice.util.SettingsAccessor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class SettingActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public ImageView backButton;
    public TextView titleText;
    public TextView versionText;
    public View headerView;
    public TextView nightModeText;
    public SwitchCompat soundSwitch;
    public ViewGroup containerLayout;
    public ViewGroup debugContainer;
    public SwitchCompat debugSwitch;
    public TextView channelText;
    public View feedbackBadge;
    public int tapCount;
    public File exportFile;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * posted work runs on that thread.
     */
    public final Handler handler = new Handler();
    public final ExportFileRunnable tapResetRunnable = new ExportFileRunnable(this, 1);
    public final SettingClickListener clickListener = new SettingClickListener(this, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 检查是否需要重置夜间模式
        if (getIntent() != null && getIntent().getBooleanExtra("ResetSetNightMode", false)) {
            // Set before setContentView so the layout inflates in the chosen mode.
            App.applyNightMode();
        }

        setContentView(R.layout.setting_activity);
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title_text);
        containerLayout = findViewById(R.id.ll_setting_container_layout);
        versionText = findViewById(R.id.tv_version_text);
        headerView = findViewById(R.id.topbar_height);
        nightModeText = findViewById(R.id.tv_set_night_mode_text);
        soundSwitch = findViewById(R.id.switch_open_sound);
        debugContainer = findViewById(R.id.ll_set_debug_container);
        debugSwitch = findViewById(R.id.switch_debug);
        channelText = findViewById(R.id.tv_channel_text);
        feedbackBadge = findViewById(R.id.iv_feedback_badge);
        
        // 设置标题
        titleText.setText("设置");
        
        // 设置版本号
        String version = "";
        // If the package lookup throws, the stack trace is printed and the label falls back to the
        // empty string set just above.
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        versionText.setText(version);
        
        // 设置夜间模式文本
        int nightModeIndex = ((SharedPreferences) DispatchHolder.createPrefsHolder().target).getInt("SP_0021", 0);
        CharSequence[] nightModeArray = getResources().getTextArray(R.array.array_night_mode);
        // The stored integer is used directly as an index into array_night_mode, so it must lie
        // between 0 and the array length minus one. The default 0 picks the first entry.
        nightModeText.setText(nightModeArray[nightModeIndex]);
        
        // 声音开关状态
        boolean soundOpen = SettingsAccessor.isSoundEnabled();
        soundSwitch.setChecked(soundOpen);

        // 设置布局变化动画
        containerLayout.setLayoutTransition(new LayoutTransition());

        // 设置调试容器的可见性 - 只在允许调试模式时显示
        boolean allowDebugMode = PreferenceCache.getBoolean2("SP_0013", false);
        if (allowDebugMode) {
            debugContainer.setVisibility(View.VISIBLE);
        } else {
            debugContainer.setVisibility(View.GONE);
        }

        // 设置调试开关状态
        boolean debugOpen = PreferenceCache.getBoolean2("SP_0014", false);
        debugSwitch.setChecked(debugOpen);

        // 设置渠道信息
        String time = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.getDefault()).format(AppUtil.firstUseTime);
        // The formatter uses the device's default locale. The pattern gives eight digits of date,
        // then a 24-hour hour and minute. The line labelled as channel actually shows
        // AppUtil.lastVersion.
        channelText.setText("渠道：" + AppUtil.lastVersion + "\n" + "首次使用时间：" + time + "\n" + "首次使用版本：" + AppUtil.firstUseVersion);

        AppUtil.applyEdgeToEdgeInsets(findViewById(R.id.root_layout));

        // 设置点击监听
        backButton.setOnClickListener(new SettingClickListener(this, 1));
        findViewById(R.id.ll_feedback).setOnClickListener(new SettingClickListener(this, 2));
        findViewById(R.id.ll_about_app).setOnClickListener(new SettingClickListener(this, 3));
        findViewById(R.id.ll_night_mode).setOnClickListener(new SettingClickListener(this, 4));
        // The two switches use SettingSwitchListener classes from different packages. Only the
        // debug one is given this activity.
        soundSwitch.setOnCheckedChangeListener(new SettingSwitchListener(5));
        debugSwitch.setOnCheckedChangeListener(new app.dice.fragment.SettingSwitchListener(1, this));
        findViewById(R.id.ll_version).setOnClickListener(new SettingClickListener(this, 5));
        findViewById(R.id.ll_rate).setOnClickListener(new SettingClickListener(this, 6));
        findViewById(R.id.data_migration_text).setOnClickListener(clickListener);
        
        // 设置ActionBar
        ActionBar actionBar = getSupportActionBar();
        // The action bar may be absent depending on the theme. The up button shown here is handled
        // in onOptionsItemSelected.
        if (null != actionBar) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, not just one
        // kind.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the action bar's home/up item is consumed here, by closing the screen. Every other
        // item goes to the base class.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
