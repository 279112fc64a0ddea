/*
 * Turntable settings popup. On create it finds its views and shows the saved switch states,
 * duration and mode name. After that it attaches listeners: SettingSwitchListener saves switch
 * changes, and the shared clickListener handles duration, colour and mode taps. host and
 * clickListener must be set before the dialog is created, because onCreate reads host's resources
 * and registers clickListener.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import app.dice.ui.ViewClickRouter;
import app.dice.fragment.FragmentHolder;
import app.listener.CancelClickListener;
import app.popup.PopupDialog;

import com.valroren.dice.R;
import com.valroren.dice.util.PreferenceCache;
import com.valroren.dice.util.SettingsAccessor;

import java.util.Locale;

/**
 * 游戏设置弹窗，包含声音开关、时长、模式
 * <p>
 * 游戏设置
 */
public final class SettingsDialog extends PopupDialog {

    public SwitchCompat ttsSwitch;
    public SwitchCompat duplicateSwitch;
    public SwitchCompat handleSwitch;
    public TextView titleText;
    public TextView descriptionText;
    public TextView timeText;
    public TextView modeText;
    public ViewClickRouter clickListener;
    /**
     * Value of the duplicate switch when the dialog was created; toggles afterwards do not update
     * it.
     */
    public boolean duplicateAllowed;
    public boolean handleAllowed;
    public FragmentActivity host;
    public ActivityResultLauncher colorListLauncher;
    public FragmentHolder fragmentHolder;

    /**
     *
     * @param context not null
     */
    public SettingsDialog(Context context) {
        super(context);
    }

    /**
     * Shows whole seconds; integer division drops any remainder, so 2500 ms shows "2s".
     */
    public final void updateTimeText() {
        long ms = 1000L;
        this.timeText.setText(
                String.format(
                        Locale.getDefault(),
                        "%ds",
                        SettingsAccessor.getDurationMs() / ms));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.ttsSwitch = findViewById(R.id.switch_turntable_tts);
        this.duplicateSwitch = findViewById(R.id.switch_turntable_allow_duplicate);
        this.handleSwitch = findViewById(R.id.switch_handle_enabled);
        this.titleText = findViewById(R.id.title);
        this.descriptionText = findViewById(R.id.desc);
        this.timeText = findViewById(R.id.text_time);
        this.modeText = findViewById(R.id.text_mode);

        // Each switch defaults to on when nothing is saved.
        ttsSwitch.setChecked(PreferenceCache.getBoolean2("SP_0008", true));
        duplicateSwitch.setChecked(duplicateAllowed = PreferenceCache.getBoolean2("SP_0011", true));
        handleSwitch.setChecked(handleAllowed = PreferenceCache.getBoolean2("SP_0012", true));
        updateTimeText();

        String[] names = this.host.getResources().getStringArray(R.array.turntable_modes);
        // A saved index outside 0 to 3 falls back to 1, so a bad saved value cannot index past the
        // mode names read here.
        int idx = PreferenceCache.getInt2("SP_0025", 1);
        if (idx < 0 || idx > 3) {
            idx = 1;
        }
        this.modeText.setText(names[idx]);

        setOnDismissListener(new CancelClickListener(1, this));

        // Listeners are attached only after the saved states are applied, so setting the initial
        // states fires no saves or log events.
        this.ttsSwitch.setOnCheckedChangeListener(new SettingSwitchListener(0));
        duplicateSwitch.setOnCheckedChangeListener(new SettingSwitchListener(1));
        handleSwitch.setOnCheckedChangeListener(new SettingSwitchListener(2));
        findViewById(R.id.tv_duration_plus).setOnClickListener(clickListener);
        findViewById(R.id.tv_duration_minus).setOnClickListener(clickListener);
        // The duration, mode and colour rows share clickListener.
        findViewById(R.id.ll_color_template).setOnClickListener(clickListener);
        findViewById(R.id.action_mode).setOnClickListener(clickListener);
    }
}
