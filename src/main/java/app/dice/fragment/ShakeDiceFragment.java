/*
 * Shake dice screen. rollDice makes one random face description per die, picks that many of the
 * six fixed image slots at random, and shows the matching icon in each chosen slot. When the view
 * is created it binds the slots and buttons and rolls once, then wires the shake button to
 * listener kind 0 and back and settings to a shared kind 1 listener.
 */
package app.dice.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.model.DualValueConfig;

import com.valroren.dice.R;
import com.valroren.dice.util.IconResourceMaps;
import com.valroren.dice.util.SettingsAccessor;
import com.valroren.dice.view.ShakeDiceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ShakeDiceFragment extends Fragment {
    public TextView shakeButton;
    public View pivotView;
    /**
     * Six fixed slots, so rollDice relies on SettingsAccessor.getDiceCount() being between 0 and
     * 6.
     */
    public final ImageView[] diceImages = new ImageView[6];
    public ImageView backButton;
    public ImageView settingsButton;
    public final ShakeDiceClickListener clickListener = new ShakeDiceClickListener(this, 1);
    public ShakeDiceView diceView;

    public final void rollDice() {
        int diceCount = SettingsAccessor.getDiceCount();
        HashMap diceIconsByType = IconResourceMaps.diceIconsByType;
        ArrayList rolls = new ArrayList<>();

        // For each die the top value is 1 to 6, and secondValue is a face that is neither the top
        // nor its opposite (the two sum to 7), so for top 2 it is one of {1, 3, 4, 6}. The angle
        // is 45 or 0 with equal chance.
        for (int iter = 0; iter < diceCount; ++iter) {
            DualValueConfig cfg = new DualValueConfig();
            int val = new Random().nextInt(6) + 1;
            cfg.setValue(val);
            ArrayList secondVals = new ArrayList<>();
            for (int siter = 1; siter < 7; siter++) {
                if (siter == val || val + siter == 7)
                    continue;
                secondVals.add(siter);
            }
            cfg.setSecondValue((Integer) secondVals.get(new Random().nextInt(secondVals.size())));
            if (new Random().nextInt(2) == 1)
                cfg.setAngle(45);
            else
                cfg.setAngle(0);
            rolls.add(cfg);
        }

        // Every slot is hidden first, so slots not chosen for this roll stay hidden.
        List imgs = Arrays.asList(this.diceImages);
        Iterator iterator = imgs.iterator();
        while (iterator.hasNext()) {
            ((ImageView) iterator.next()).setVisibility(View.INVISIBLE);
        }
        // Random entries are removed from a copy until its size equals the dice count, which
        // leaves a random subset in the original slot order; e.g. 3 dice remove 3 of the 6 slots.
        ArrayList keep = new ArrayList(imgs);
        while (keep.size() != rolls.size()) {
            int rm = new Random().nextInt(keep.size());
            keep.remove(rm);
        }

        for (int iter = 0; iter < keep.size(); iter++) {
            DualValueConfig roll = (DualValueConfig) rolls.get(iter);
            ImageView dice = (ImageView) keep.get(iter);
            Log.d("ShakeDiceFragment", "第" + iter + "个骰子, 点数: " + roll.getValue() + ", secondValue: " + roll.getSecondValue());
            dice.setVisibility(0);
            // Fallback icon, used when either map lookup finds no entry.
            int icon = 2131230889;
            HashMap typeMap;
            // A 45-degree roll reads diceIconsByStyle and any other reads diceIconsByType; both
            // are keyed first by top value, then by secondValue.
            if (roll.getAngle() == 45) {
                typeMap = IconResourceMaps.diceIconsByStyle;
            } else {
                typeMap = IconResourceMaps.diceIconsByType;
            }
            Map sideMap = (Map) typeMap.get(roll.getValue());
            if (sideMap != null) {
                Object iconObj = sideMap.get(roll.getSecondValue());
                if (iconObj != null)
                    icon = (Integer) iconObj;
            }
            dice.setImageResource(icon);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shake_dice, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        diceImages[0] = view.findViewById(R.id.dice_image1);
        diceImages[1] = view.findViewById(R.id.dice_image2);
        diceImages[2] = view.findViewById(R.id.dice_image3);
        diceImages[3] = view.findViewById(R.id.dice_image4);
        diceImages[4] = view.findViewById(R.id.dice_image5);
        diceImages[5] = view.findViewById(R.id.dice_image6);
        shakeButton = view.findViewById(2131296892);
        backButton = view.findViewById(R.id.back_to_app);
        settingsButton = view.findViewById(R.id.settings);
        pivotView = view.findViewById(R.id.bowl_center);
        diceView = view.findViewById(R.id.dice_view);
        // Rolling before the listeners are attached means dice are already shown before the first
        // shake.
        rollDice();
        shakeButton.setOnClickListener(new ShakeDiceClickListener(this, 0));
        backButton.setOnClickListener(this.clickListener);
        settingsButton.setOnClickListener(this.clickListener);
    }
}
