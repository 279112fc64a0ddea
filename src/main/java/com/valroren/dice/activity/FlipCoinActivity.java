/*
 * Coin-flip screen. It binds the coin container, shadow, title and seek bar, and paints a
 * four-color vertical gradient behind them. updateCoinFace shows the front or back child for a
 * given rotation, updateShadow mirrors the visible face into the shadow and follows the coin's
 * height, and onDestroy stops any running flip.
 */
package com.valroren.dice.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import base.BaseActivity;
import com.valroren.dice.R;
import com.valroren.dice.util.AppUtil;
import app.ui.dialog.BombSeekBarListener;

public class FlipCoinActivity extends BaseActivity {
    public ImageView backButton;
    public ImageView shadow;
    public AnimatorSet flipAnimator;
    public ViewGroup coinContainer;
    public TextView resultText;
    /**
     * The same listener handles taps on the coin and on its shadow.
     */
    public boolean flipping;

    public final FlipCoinClickListener clickListener = new FlipCoinClickListener(this, 1);

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flip_coin);

        coinContainer = findViewById(R.id.fl_1);
        backButton = findViewById(R.id.iv_back);
        resultText = findViewById(R.id.tv_title);
        shadow = findViewById(R.id.iv_2);
        AppUtil.applyEdgeToEdgeInsets(findViewById(R.id.container));
        backButton.setOnClickListener(new FlipCoinClickListener(this, 0));
        SeekBar seekBar = findViewById(R.id.sb);
        // The seek bar gets a BombSeekBarListener with code 2 and this activity.
        seekBar.setOnSeekBarChangeListener(new BombSeekBarListener(2, this));

        float density = getResources().getDisplayMetrics().density;
        // Camera distance is in pixels, so it is scaled by density to keep the 3D flip looking the
        // same on every screen. For example, density 3 gives 24000.
        coinContainer.setCameraDistance(density * 8000);
        coinContainer.setOnClickListener(clickListener);
        shadow.setOnClickListener(clickListener);

        int[] colors = new int[]{
            getColor(R.color.color_4),
            getColor(R.color.color_5),
            getColor(R.color.color_6),
            getColor(R.color.color_7)
        };

        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        findViewById(R.id.bg).setBackground(drawable);
        // Starts mirrored, matching the front face at rotation 0.
        shadow.setRotationX(180);
    }

    public static void updateCoinFace(float rotationX, ViewGroup coinContainer) {
        // For a non-negative angle the result lies in [0, 360). For example, 450 becomes 90.
        float normalized = rotationX % 360;
        View front = coinContainer.getChildAt(0);
        View back = coinContainer.getChildAt(1);
        // The back child shows between 90 and 270 degrees. For example, 200 picks the back child
        // and gives it rotationX 380, so its face points at the viewer.
        View flat = (normalized >= 90 && normalized < 270) ? back : front;
        front.setVisibility(flat == front ? View.VISIBLE : View.GONE);
        back.setVisibility(flat == back ? View.VISIBLE : View.GONE);
        flat.setRotationX(flat == back ? normalized + 180 : normalized);
    }

    /**
     * Child 0 is the front and child 1 is the back. The visible one sets the shadow image and is
     * mirrored by adding 180 degrees.
     */
    public static void updateShadow(FlipCoinActivity activity) {
        View active = activity.coinContainer.getChildAt(0);
        View inactive = activity.coinContainer.getChildAt(1);
        if (active.isShown()) {
            activity.shadow.setImageResource(R.drawable.popup_bubble_1);
            activity.shadow.setRotationX(active.getRotationX() + 180);
        } else {
            activity.shadow.setImageResource(R.drawable.popup_bubble_2);
            activity.shadow.setRotationX(inactive.getRotationX() + 180);
        }
        float translationY = activity.coinContainer.getTranslationY();
        // Once the coin has risen more than its own height, the shadow is hidden. For example,
        // with height 200 a value of -250 hides it, while -150 keeps it and moves it down by 150.
        if (translationY < -activity.coinContainer.getHeight()) {
            activity.shadow.setVisibility(View.GONE);
        } else {
            activity.shadow.setVisibility(View.VISIBLE);
            activity.shadow.setTranslationY(-translationY);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Animator animator = flipAnimator;
        if (animator != null) {
            // Listeners are removed first because cancel fires onAnimationCancel and
            // onAnimationEnd, which would otherwise run after the activity is gone.
            animator.removeAllListeners();
            flipAnimator.cancel();
        }
    }
}
