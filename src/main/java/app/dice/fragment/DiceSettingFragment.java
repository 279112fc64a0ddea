/*
 * Dice settings screen. When the view is created it binds its views, fills three number fields and
 * a switch from PreferenceCache with defaults, and sizes the grid from a saved value before it
 * attaches listeners. The switch listener (kind 0) and the three SettingTextWatcher instances only
 * raise settingsChanged, so edits are flagged and not saved here. Clicks on the title and the icon
 * both go through one shared ViewClickRouter.
 */
package app.dice.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dice.ui.GroupedListAdapter;
import app.dice.ui.ViewClickRouter;

import com.valroren.dice.R;
import com.valroren.dice.util.PreferenceCache;

import java.util.ArrayList;

public class DiceSettingFragment extends Fragment {

    public ImageView rollButton;
    public EditText sidesInput;
    public TextView titleView;
    public SwitchCompat enableSwitch;
    public EditText bonusInput;
    public GroupedListAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter; it is created in the constructor so it exists before
     * onViewCreated builds the adapter.
     */
    public final ArrayList items;
    public EditText diceCountInput;
    /**
     * Becomes true on any switch toggle or field edit once listeners are attached; nothing in this
     * class resets it.
     */
    public boolean settingsChanged;
    public final ViewClickRouter clickListener = new ViewClickRouter(4, this);
    public GridLayoutManager layoutManager;

    public DiceSettingFragment() {
        this.items = new ArrayList();
    }

    /**
     * Needs layoutManager and recyclerView, so it must run after onViewCreated has set them. With
     * one column the list is half the screen width and centred, e.g. 540 px on a 1080 px screen;
     * otherwise width is -1 (MATCH_PARENT), and height is always -2 (WRAP_CONTENT).
     */
    public final void applySpanCount(int spanCount) {
        this.layoutManager.setSpanCount(spanCount);
        int itemWidth = spanCount == 1 ? getActivity().getResources().getDisplayMetrics().widthPixels / 2 : -1;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                itemWidth,
                -2,
                Gravity.CENTER);
        recyclerView.setLayoutParams(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dice_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_resource);
        titleView = view.findViewById(R.id.tv_generate);
        diceCountInput = view.findViewById(R.id.et_dice_count);
        sidesInput = view.findViewById(R.id.et_sides);
        bonusInput = view.findViewById(R.id.et_bonus);
        enableSwitch = view.findViewById(R.id.sc_grid);
        rollButton = view.findViewById(R.id.iv_copy);
        layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        adapter = new GroupedListAdapter(0, items);
        recyclerView.setAdapter(adapter);
        titleView.setOnClickListener(this.clickListener);
        rollButton.setOnClickListener(this.clickListener);
        diceCountInput.setText(String.valueOf(PreferenceCache.getInt2("SP_0016", 10)));
        sidesInput.setText(String.valueOf(PreferenceCache.getInt2("SP_0017", 20)));
        bonusInput.setText(String.valueOf(PreferenceCache.getInt2("SP_0018", 1)));
        int savedBonus = PreferenceCache.getInt2("SP_0018", 1);
        // Clamps the stored value to 1..3 columns: 0 or below gives 1, 5 gives 3.
        applySpanCount(savedBonus < 1 ? 1 : Math.min(3, savedBonus));
        enableSwitch.setChecked(PreferenceCache.getBoolean2("SP_0015", true));
        // Listeners are attached only after the fields and switch are filled, so the initial
        // setText and setChecked calls do not set settingsChanged.
        enableSwitch.setOnCheckedChangeListener(new SettingSwitchListener(0, this));
        diceCountInput.addTextChangedListener(new SettingTextWatcher(this, 0));
        sidesInput.addTextChangedListener(new SettingTextWatcher(this, 1));
        bonusInput.addTextChangedListener(new SettingTextWatcher(this, 2));
    }
}
