package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.dice.fragment.ShakeDiceFragment;

import com.valroren.dice.activity.FlipCoinActivity;

/**
 * End of a tool animation, chosen by kind: 2 rolls the dice under the cup once the shake stops;
 * 8 ends a coin flip and shows the face it landed on.
 */
public final class FlipCoinAnimListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public FlipCoinAnimListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 2:
                ((ShakeDiceFragment) target).rollDice();
                return;
            default:
                FlipCoinActivity activity = (FlipCoinActivity) target;
                activity.flipping = false;
                // Child 0 is the front face; updateCoinFace leaves only the face on top visible.
                boolean heads = activity.coinContainer.getChildAt(0).getVisibility() == android.view.View.VISIBLE;
                activity.resultText.setText(heads ? "正面" : "反面");
                return;
        }
    }
}
