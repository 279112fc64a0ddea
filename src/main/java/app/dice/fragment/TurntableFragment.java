/*
 * Binds the wheel tab's views, loads the current wheel from TurntableManager and pushes it, with
 * the saved settings, into TurntableView; when the view reports where it stopped,
 * onTurntableResult shows, speaks and records the pick. Results from the editor, list and template
 * screens reload the wheel or reapply settings, and picks made with repeats off are written back
 * through TurntableRepository on App's executor.
 */
package app.dice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import dao.HistoryDao;
import app.ads.model.DislikeGroup;
import app.ads.model.DislikeOption;
import app.dice.ui.ViewClickRouter;
import app.data.TurntableHistoryStore;
import app.turntable.db.TurntableDataCallable;
import app.turntable.entity.TurntableDataEntity;
import app.turntable.entity.TurntableHistoryEntity;
import core.ProcessLock;
import repository.TurntableRepository;


import com.valroren.dice.R;
import com.valroren.dice.app.App;
import com.valroren.dice.util.PalettePresets;
import com.valroren.dice.util.PreferenceCache;
import com.valroren.dice.util.TtsInitListener;
import com.valroren.dice.util.TurntableManager;
import com.valroren.dice.view.TurntableView;

/**
 * The wheel tab: the current wheel, its spin and its result.
 */
public final class TurntableFragment extends Fragment {
    /** Result text sizes in sp for SP_0025 levels 0 to 3. */
    public static final int[] RESULT_TEXT_SIZES = {20, 28, 36, 44};

    public DislikeGroup wheel;
    public TurntableView turntableView;
    public ImageView rightButton;
    public TextView titleText;
    public TextView resultText;
    public View[] controls;
    public ActivityResultLauncher<Intent> resultLauncher;
    public TextToSpeech tts;
    public boolean ttsReady;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher must be registered here, before the fragment starts; any result it receives
        // only reapplies the settings.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> refresh());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_turntable, container, false);
        titleText = root.findViewById(R.id.tv_title);
        resultText = root.findViewById(R.id.tv_result);
        turntableView = root.findViewById(R.id.turntableView);
        rightButton = root.findViewById(R.id.iv_more);
        turntableView.listener = new TurntableResultListener(this) {
            @Override
            public void onResult(DislikeOption item) {
                onTurntableResult(item);
            }
        };
        controls = new View[]{
                root.findViewById(R.id.iv_edit), root.findViewById(R.id.iv_spin), rightButton,
                root.findViewById(R.id.iv_turntable_setting), root.findViewById(R.id.iv_setting),
                root.findViewById(R.id.tv_option_status), root.findViewById(R.id.tv_turntable_list),
                root.findViewById(R.id.tv_spin)};
        // One router, kind 5, serves every control, and setControlsEnabled walks the same array,
        // so a control added here is also toggled with the others.
        ViewClickRouter router = new ViewClickRouter(5, this);
        for (View control : controls) {
            control.setOnClickListener(router);
        }
        // The holder is built before the engine because TextToSpeech needs its init listener in
        // the constructor; the engine is stored into the holder just after.
        ProcessLock ttsHolder = new ProcessLock(0, new FragmentHolder(this), null, false);
        tts = new TextToSpeech(requireContext(), new TtsInitListener(ttsHolder));
        ttsHolder.value = tts;
        loadTurntable();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView makes a new engine, so the engine belonging to this view is released
        // here.
        tts.shutdown();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The wheel list answers 1000 when the current wheel changed; the editor and the templates
        // answer RESULT_OK after a save.
        if (resultCode == 1000 || resultCode == android.app.Activity.RESULT_OK) {
            // Other result codes, such as a cancelled screen, leave the wheel as it is.
            loadTurntable();
        }
    }

    public final void loadTurntable() {
        wheel = TurntableManager.getCurrentTurntable();
        titleText.setText(wheel.getTitle());
        // The last pick belongs to the previous wheel, so it is cleared before the redraw.
        resultText.setText("");
        refresh();
    }

    /**
     * Applies the settings again: palette, repeats, hand spinning and result text size.
     */
    public final void refresh() {
        // Without a created view there is nothing to apply the settings to.
        if (turntableView == null) {
            return;
        }
        turntableView.handleEnabled = PreferenceCache.getBoolean2("SP_0012", true);
        turntableView.setTurntable(wheel.getItems(), PalettePresets.INSTANCE.getSelectedPalette(),
                PreferenceCache.getBoolean2("SP_0011", true));
        int level = PreferenceCache.getInt2("SP_0025", 1);
        // A stored level outside 0..3 falls back to 1, so 7 gives 28 sp rather than an index past
        // the array.
        if (level < 0 || level > 3) {
            level = 1;
        }
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, RESULT_TEXT_SIZES[level]);
    }

    /**
     * The wheel stopped on item: it is shown, spoken when asked for, kept in the history, and with
     * repeats off marked picked. A wheel without items stops on none.
     */
    public final void onTurntableResult(DislikeOption item) {
        // Controls are enabled before the null check, so they come back even when the wheel
        // stopped on no item.
        setControlsEnabled(this, true);
        if (item == null) {
            return;
        }
        String text = item.getText();
        resultText.setText(text);
        // Speech needs both the SP_0008 setting and ttsReady; while ttsReady is false, a pick is
        // only shown, not spoken.
        if (PreferenceCache.getBoolean2("SP_0008", true) && ttsReady) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "turntable");
        }
        TurntableHistoryEntity record = new TurntableHistoryEntity(null, wheel.getDbId(), wheel.getTitle(), text, System.currentTimeMillis());
        HistoryDao dao = TurntableHistoryStore.instance.dao;
        // The insert runs in a write transaction on App's executor, keeping database work off the
        // main thread.
        App.instance.executor.execute(() -> DBUtil.performBlocking(dao.database, false, true, connection -> {
            dao.insertAdapter.insert((SQLiteConnection) connection, record);
            return null;
        }));
        if (!PreferenceCache.getBoolean2("SP_0011", true)) {
            // With SP_0011 off, the item is marked, stored and the wheel layer redrawn.
            item.setSelectedWithDefault(true);
            saveSelection();
            turntableView.wheelLayer.invalidate();
        }
    }

    /**
     * Every item may be picked again.
     */
    public final void resetTurntable() {
        if (wheel.getItems() != null) {
            for (DislikeOption item : wheel.getItems()) {
                item.setSelectedWithDefault(false);
            }
        }
        // Saving and clearing happen even when the wheel has no items.
        saveSelection();
        resultText.setText("");
        turntableView.wheelLayer.invalidate();
    }

    /**
     * Keeps which items were picked with a stored wheel; the built-in wheels keep it in memory.
     */
    public final void saveSelection() {
        // A null or negative id, such as -1, skips the write; only ids of 0 and up are stored.
        if (wheel.getDbId() != null && wheel.getDbId() >= 0) {
            TurntableRepository repository = TurntableRepository.instance;
            TurntableDataEntity entity = repository.converter.toEntity(wheel);
            // The conversion happens on the calling thread; only the write is moved to the
            // executor.
            App.instance.executor.execute(() -> DBUtil.performBlocking(repository.dao.db, false, true, new TurntableDataCallable(repository.dao, entity, 2)));
        }
    }

    public static void setControlsEnabled(TurntableFragment fragment, boolean enabled) {
        for (View control : fragment.controls) {
            control.setEnabled(enabled);
        }
    }
}
