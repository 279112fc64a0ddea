/*
 * Fragment whose throw button fills ThrowDiceView's dice frames with random points and landing
 * spots, starts the view's scroller and redraws it, then posts showResult for when the 800 ms
 * animation ends; the back button closes the activity.
 */
package app.dice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.model.DiceFrame;
import tasks.TaskRunnable;

import com.valroren.dice.R;
import com.valroren.dice.util.SettingsAccessor;
import com.valroren.dice.view.ThrowDiceView;

import java.util.Random;

/**
 * Throws the configured number of dice: each gets random points, they fly up from below while
 * spinning, and the sum is shown when they land.
 */
public class ThrowDiceFragment extends Fragment implements View.OnClickListener {
    public ThrowDiceView diceView;
    public TextView resultText;

    public final void throwDice() {
        ThrowDiceView view = this.diceView;
        // The setting is capped at the number of frames the view holds, so a larger setting still
        // throws only that many dice.
        int count = Math.min(SettingsAccessor.getDiceCount(), view.diceStates.length);
        Random random = new Random();
        // Landing rows span a band two faces high, centred vertically: height 1000 and faceHeight
        // 100 give top 400 and toY from 400 to 600.
        int top = (view.getHeight() - view.faceHeight * 2) / 2;
        for (int i = 0; i < view.diceStates.length; i++) {
            DiceFrame frame = view.diceStates[i];
            if (i < count) {
                frame.points = random.nextInt(6) + 1;
                frame.state = frame.points;
            } else {
                // Frames past count get points 0 and state 0, which hides them.
                frame.points = 0;
                frame.state = 0;
            }
            frame.toY = top + random.nextInt(view.faceHeight * 2 + 1);
            // One to three full turns plus up to 359 degrees, so 360 to 1439 degrees in all.
            frame.totalRotation = 360 * (random.nextInt(3) + 1) + random.nextInt(360);
        }
        view.diceCount = count;
        resultText.setText("");
        view.scroller.startScroll(0, 0, 0, 1000, 800);
        view.invalidate();
        // Cancelling any pending result first means a throw made mid-animation shows only its own
        // result, 800 ms after it.
        view.removeCallbacks(showResult);
        view.postDelayed(showResult, 800);
    }

    public final TaskRunnable showResult = new TaskRunnable(5, this);

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_to_app) {
            getActivity().finish();
        } else {
            throwDice();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_throw_dice, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        diceView = view.findViewById(R.id.throw_dice_view);
        resultText = view.findViewById(R.id.tv_points);
        diceView.diceCount = Math.min(SettingsAccessor.getDiceCount(), diceView.diceStates.length);
        diceView.needsLayout = true;
        view.findViewById(R.id.tv_throw_dice).setOnClickListener(this);
        view.findViewById(R.id.back_to_app).setOnClickListener(this);
    }
}
