/*
 * Runs a multi-touch finger picker: each pointer that lands adds a Finger with its own color, and
 * dispatchDraw paints every finger as a spinning dot with orbiting drops and a halo over a
 * gradient background. gameState goes from 0 to 1 on the first touch, and at state 1 with two or
 * more fingers a fresh countdown is posted on the shared handler after each join or leave. At
 * states 2 and 3 the selected finger is drawn as a bitmap or as a glow with fading rings, new
 * pointers are ignored and lifted ones kept. Lifting the last pointer resets fingers, state,
 * pending callbacks, animations and labels, and restores the activity's system bars.
 */
package com.valroren.dice.view;

import common.SoundPlayer;

import tasks.TaskRunnable;

import app.dice.ui.ViewClickRouter;

import common.AppUtils;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valroren.dice.activity.ScreenCallback;

import fingertip.AnimationUpdater;
import fingertip.ClickHandler;
import fingertip.Countdown;
import fingertip.EaseInterpolator;
import fingertip.Finger;
import fingertip.FingerSpin;

import com.valroren.dice.R;
import com.valroren.dice.activity.FingertipActivity;

import compat.InsetsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerApi35;
import insets.LegacyInsetsController;

public class FingertipView extends FrameLayout {
  /**
   * Six-color palette; pickFingerColor avoids colors already on screen while any remain.
   */
  public static final int[] FINGER_COLORS = new int[]{
          Color.parseColor("#FFD166"),
          Color.parseColor("#4ECDC4"),
          Color.parseColor("#7BD88F"),
          Color.parseColor("#FF8A5B"),
          Color.parseColor("#B388FF"),
          Color.parseColor("#5C7CFA")
  };

  public final int accentColor = Color.parseColor("#FF4D5E");
  /**
   * 0 idle, 1 fingers down; at 2 or above touches no longer add or remove fingers, and
   * dispatchDraw styles the selected finger by state 2 or 3.
   */
  public int gameState = 0;
  public FingerSpin spin;
  public Countdown tickCountdown;

  /**
   * Fingers in touch order, matched to pointers by pointerId rather than by list position.
   */
  public final ArrayList<Finger> fingers;
  public int fingerCounter = 0;
  public Finger selectedFinger;

  public final AnimatorSet pulseAnimator;
  public final Paint dotPaint;
  public final Paint backgroundPaint;
  public final Paint glowPaint;
  /**
   * Built with the no-argument constructor, so it posts to the looper of the thread that creates
   * the view.
   */
  public final Handler handler = new Handler();
  public final TextView messageView;
  public final TextView actionView;
  public final ImageView hintImage;
  public final Bitmap fingerBitmap;
  public final int[] ringRadii;
  public final int ringStrokeWidth;
  public float spinAngle;
  public float dotScale = 1.0f;
  public float ringScale = 1f;
  public float haloScale = 1f;
  public float glowScale = 1f;
  /**
   * Removed from the handler on every full reset in onTouchEvent.
   */
  public final TaskRunnable resetRunnable = new TaskRunnable(16, this);
  public ViewClickRouter touchOverlay;
  /**
   * Set by the hosting screen; its owner is cast to FingertipActivity whenever the system bars
   * change.
   */
  public ScreenCallback activityHolder;

  public FingertipView(Context context, AttributeSet attrs) {
    super(context, attrs);
    fingers = new ArrayList<>();

    // Enable drawing for this view group
    setWillNotDraw(false);

    // Initialize layout
    inflate(getContext(), R.layout.view_fingertip, this);
    messageView = findViewById(R.id.text);
    setMessage(18f, getResources().getString(R.string.fingertip_action_down_text));
    actionView = findViewById(R.id.action);
    // Both click targets share ClickHandler and are told apart by the integer passed with this
    // view.
    actionView.setOnClickListener(new ClickHandler(this, 0));
    hintImage = findViewById(R.id.hint_image);
    hintImage.setOnClickListener(new ClickHandler(this, 1));

    // Init paint util
    dotPaint = new Paint();
    dotPaint.setAntiAlias(true);
    dotPaint.setStyle(Paint.Style.FILL);
    dotPaint.setColor(0xFFFF0000);
    backgroundPaint = new Paint();
    backgroundPaint.setAntiAlias(true);
    glowPaint = new Paint();
    glowPaint.setAntiAlias(true);

    // Init pulse animations
    pulseAnimator = new AnimatorSet();
    // Each animator pulses from 1 to a peak and back over one second and repeats forever, except
    // the spin animator, which sweeps 0 to 360 over four seconds; the integer given to each
    // AnimationUpdater tells them apart, and playTogether starts all five at once.
    ValueAnimator dotAnim = ValueAnimator.ofFloat(1f, 1.8f, 1.00f);
    dotAnim.setDuration(1000);
    dotAnim.setInterpolator(new EaseInterpolator(1));
    dotAnim.addUpdateListener(new AnimationUpdater(this, 0));
    dotAnim.setRepeatCount(ValueAnimator.INFINITE);

    ValueAnimator ringAnim = ValueAnimator.ofFloat(1f, 2f, 1.0f);
    ringAnim.setDuration(1000);
    ringAnim.setInterpolator(new LinearInterpolator());
    ringAnim.addUpdateListener(new AnimationUpdater(this, 1));
    ringAnim.setRepeatCount(ValueAnimator.INFINITE);

    ValueAnimator haloAnim = ValueAnimator.ofFloat(1f, 2.1f, 1.0f);
    haloAnim.setDuration(1000);
    haloAnim.setInterpolator(new LinearInterpolator());
    haloAnim.addUpdateListener(new AnimationUpdater(this, 2));
    haloAnim.setRepeatCount(ValueAnimator.INFINITE);

    ValueAnimator spinAnim = ValueAnimator.ofFloat(0f, 360f);
    spinAnim.setDuration(4000);
    spinAnim.setInterpolator(new LinearInterpolator());
    spinAnim.addUpdateListener(new AnimationUpdater(this, 3));
    spinAnim.setRepeatCount(ValueAnimator.INFINITE);

    ValueAnimator glowAnim = ValueAnimator.ofFloat(1f, 1.4f, 1.0f);
    glowAnim.setDuration(1000);
    glowAnim.setInterpolator(new LinearInterpolator());
    glowAnim.addUpdateListener(new AnimationUpdater(this, 4));
    glowAnim.setRepeatCount(ValueAnimator.INFINITE);

    pulseAnimator.playTogether(dotAnim, ringAnim, haloAnim, spinAnim, glowAnim);

    // Bitmap drawn on the selected finger
    fingerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gamepics_finger);

    // Ring radii for the selected finger
    ringRadii = new int[9];
    // Nine rings spaced 15 dp apart, 22, 37 and so on up to 142 dp, converted to pixels once here.
    for (int i = 0; i < ringRadii.length; i++) {
      float dp = 7f + (i + 1) * 15f;
      ringRadii[i] = AppUtils.dpToPx(getContext(), dp);
    }
    ringStrokeWidth = AppUtils.dpToPx(getContext(), 6f);
  }

  /**
   * Picks a random palette color no finger uses yet: with yellow and teal taken, one of the other
   * four. Once all six are in use, any palette color may repeat.
   */
  public final int pickFingerColor() {
    List<Integer> available = new ArrayList<>();
    for (int c : FINGER_COLORS) available.add(c);
    for (Finger existing : fingers) {
      if (available.contains(existing.color)) {
        // The Integer box makes this List.remove(Object), removing the color value; passing the
        // int would remove by position instead.
        available.remove(Integer.valueOf(existing.color));
      }
    }
    if (available.size() > 0) {
      return available.get(new Random().nextInt(available.size()));
    }
    return FINGER_COLORS[new Random().nextInt(FINGER_COLORS.length)];
  }

  public final void setMessage(float textSize, String text) {
    messageView.setTextSize(textSize);
    messageView.setText(text);
  }

  /**
   * Any earlier countdown is cancelled and dropped before a new one is built on the shared handler
   * and posted, so a join or leave restarts the count and two never run at once.
   */
  public final void startTickCountdown() {
    // replace old
    if (tickCountdown != null) {
      ((Handler) tickCountdown.b).removeCallbacks((TaskRunnable) tickCountdown.c);
      tickCountdown = null;
    }

    AppUtils.logDebug("FingertipView", "startTickCountdown");
    tickCountdown = new Countdown(this, handler);
    tickCountdown.a = 3;
    handler.post((TaskRunnable) tickCountdown.c);
  }

  /**
   * Draw order matters: background, glow, fingers, selected-finger effects, then child views last
   * so the label, action text and hint stay on top.
   */
  @Override
  public final void dispatchDraw(Canvas canvas) {
    // Draw background
    canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
    // Draw background glow
    canvas.drawCircle(getWidth() * 0.5f, getHeight() * 0.35f, Math.max(getWidth(), getHeight()) * 0.65f, glowPaint);

    // Each finger is drawn inside its own save/restore with the canvas rotated by spinAngle about
    // that finger's center, so its drops turn around it alone; at state 3 the selected finger is
    // left to the glow branch below.
    for (int idx = 0, fingersSize = fingers.size(); idx < fingersSize; idx++) {
      // Draw finger-selects
      Finger f = fingers.get(idx);
      // Skip selected finger before animation
      if (gameState == 3 && f == selectedFinger) continue;
      float cx = f.x;
      float cy = f.y;

      // Finger color
      int color = f.color;
      dotPaint.setColor(color);

      // Apply rotation effect (separate center)
      canvas.save();
      canvas.rotate(spinAngle, cx, cy);

      // Draw finger and drops -------------------------------------------
      dotPaint.setStyle(Paint.Style.FILL);
      // The dot, the orbit and the halo each take a dimension resource multiplied by its animated
      // scale.
      canvas.drawCircle(cx, cy, getResources().getDimensionPixelSize(2131165334) * dotScale, dotPaint);
      dotPaint.setStyle(Paint.Style.STROKE);
      dotPaint.setStrokeWidth(ringStrokeWidth);
      // Draw rotation drop effect
      canvas.save();
      // Draw drops with 20 degree each
      float orbitRadius = getResources().getDimensionPixelSize(2131165335) * ringScale;
      dotPaint.setStyle(Paint.Style.FILL);
      // Eighteen drops, each turned 20 degrees from the last, sit orbitRadius from the center; the
      // inner save/restore removes their full turn before the halo is drawn.
      for (int i = 0; i < 18; i++) {
        canvas.drawCircle(cx + orbitRadius, cy, 10f * ringScale, dotPaint);
        // rotate for next drop
        canvas.rotate(360f / 18, cx, cy);
      }
      canvas.restore();
      // Draw outer ring
      dotPaint.setStyle(Paint.Style.STROKE);
      canvas.drawCircle(cx, cy, getResources().getDimensionPixelSize(2131165336) * haloScale, dotPaint);
      canvas.restore();
    }

    // States other than 2 and 3 add nothing here.
    if (selectedFinger != null) {
      if (gameState == 2) {
        // Draw selected object
        float cx = selectedFinger.x;
        float cy = selectedFinger.y;
        // Apply scaling effect
        canvas.save();
        // Apply scale centered on finger dot
        canvas.scale(glowScale, glowScale, cx, cy);
        // Draw selected bitmap at finger location
        canvas.drawBitmap(
          fingerBitmap,
          cx - fingerBitmap.getWidth() / 2f,
          cy - fingerBitmap.getHeight() / 2f,
          null);
        canvas.restore();
      } else if (gameState == 3) {
        // Apply scale centered on finger dot
        canvas.save();
        float cx = selectedFinger.x;
        float cy = selectedFinger.y;
        // Apply scale for ring glow effect
        canvas.scale(glowScale, glowScale, cx, cy);
        // Calc glow colors
        int glowStart = Color.argb(128, Color.red(accentColor), Color.green(accentColor), Color.blue(accentColor));
        int glowEnd = Color.argb(50, Color.red(accentColor), Color.green(accentColor), Color.blue(accentColor));
        // Draw smooth glow using radial gradient
        int[] radiuses = ringRadii;
        // Largest ring radius for background
        float largestRadius = radiuses[radiuses.length - 1];
        // Half the paint's current stroke width is added so the gradient disc reaches past the
        // widest ring's stroke.
        float glowRadius = largestRadius + dotPaint.getStrokeWidth() / 2f;
        RadialGradient gradient = new RadialGradient(cx, cy, glowRadius, glowStart, glowEnd, Shader.TileMode.CLAMP);
        dotPaint.setShader(gradient);
        dotPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, glowRadius, dotPaint);
        // Reset shader so reusing paint later works
        dotPaint.setShader(null);

        // Draw main dot (finger)
        float dotRadius = AppUtils.dpToPx(getContext(), 10);
        dotPaint.setColor(accentColor);
        dotPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, dotRadius, dotPaint);

        // Draw accent rings with fading alpha
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth(ringStrokeWidth);
        // Alpha drops by a growing step (10, 13, 16 and so on), giving the nine rings 255, 245,
        // 232, 216, 197, 175, 150, 122 and 91.
        int alpha = 255;
        int delta = 10;
        for (float r : radiuses) {
          dotPaint.setAlpha(alpha);
          canvas.drawCircle(cx, cy, r, dotPaint);
          alpha -= delta;
          delta += 3;
        }
        // Full alpha is restored before the paint is reused.
        dotPaint.setAlpha(255);
        canvas.restore();
      }
    } // end if selectedFinger != null

    // Render child views
    super.dispatchDraw(canvas);
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    // The gradients span the view's size, so they are rebuilt whenever it changes; the glow's
    // center and radius match the circle drawn in dispatchDraw.
    super.onSizeChanged(w, h, oldw, oldh);

    // Rebuild background gradients
    backgroundPaint.setShader(new LinearGradient(0, 0, w, h, new int[]{Color.parseColor("#181A2C"), Color.parseColor("#0F1324"), Color.parseColor("#181A2C")}, new float[]{0.0f, 0.55f, 1.0f}, Shader.TileMode.CLAMP));
    glowPaint.setShader(new RadialGradient(w * 0.5f, h * 0.35f, Math.max(w, h) * 0.65f, Color.parseColor("#384ECDC4"), 0, Shader.TileMode.CLAMP));
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    View action = actionView;
    ImageView hint = hintImage;
    AnimatorSet anim = pulseAnimator;
    TextView text = messageView;
    ArrayList<Finger> fingers = this.fingers;

    // getActionMasked strips the pointer index, so secondary pointers arrive as
    // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
    final int actionMasked = event.getActionMasked();
    Log.d("FingertipView", "onTouchEvent: " + actionMasked);

    switch (actionMasked) {
      case MotionEvent.ACTION_DOWN: {
        // ACTION_DOWN starts a new round with the first pointer, which is at index 0.
        gameState = 1;

        // First finger to show main dot and pulse ring
        float x = event.getX();
        float y = event.getY();
        int pid = event.getPointerId(0);
        Finger f = new Finger(x, y, pid);
        f.color = pickFingerColor();
        fingers.add(f);
        invalidate();

        // The same sound plays for every new finger, first or later.
        SoundPlayer.getInstance().play(getContext(), 2131820549, false);
        // Start pulse animation
        anim.start();

        // Hide hint and action text
        hint.setVisibility(View.GONE);
        action.setVisibility(View.GONE);
        setMessage(18f, getResources().getString(R.string.fingertip_action_put_finger_text));

        // Update the system bars of the activity window
        ScreenCallback holder = activityHolder;
        // Without a holder the system bars are left alone; otherwise the controller is picked by
        // SDK level: 35 and up, 30 and up, 26 and up, else legacy.
        if (holder != null) {
          FingertipActivity activity = (FingertipActivity) holder.owner;
          int value = FingertipActivity.DEFAULT_VALUE;

          Window window = activity.getWindow();
          View decorView = window.getDecorView();
          InsetsHelper helper = new InsetsHelper(decorView);
          int sdkINT = Build.VERSION.SDK_INT;
          (sdkINT >= 35
              ? new InsetsControllerApi35(window, helper)
              :
              sdkINT >= 30
                ? new InsetsControllerApi30(window, helper)
                :
                sdkINT >= 26
                  ? new InsetsControllerApi26(window, helper)
                  :
                  new LegacyInsetsController(window, helper)).setFlags(519);
        }
        return true;
      }

      case MotionEvent.ACTION_POINTER_DOWN: {
        // Once selection has started, extra pointers never become fingers.
        if (gameState >= 2) return true;

        // Additional finger placed
        int index = event.getActionIndex();
        int pid = event.getPointerId(index);
        float x = event.getX(index);
        float y = event.getY(index);
        fingerCounter++;
        Finger f = new Finger(x, y, pid);
        f.color = pickFingerColor();
        fingers.add(f);
        invalidate();
        SoundPlayer.getInstance().play(getContext(), 2131820549, false);

        // If we have >=2 fingers and not yet selected, start 3-tick countdown
        if (gameState == 1) {
          // Every new finger at state 1 restarts the countdown; the second finger is the first to
          // start it.
          if (fingers.size() > 1) startTickCountdown();
        }
        return true;
      }

      case MotionEvent.ACTION_MOVE: {
        // Update positions
        int n = fingers.size();
        // One MOVE event carries every active pointer; findPointerIndex returns -1 for a pointer
        // the event lacks, and that finger keeps its last position.
        for (int idx = 0; idx < n; idx++) {
          Finger f = fingers.get(idx);
          int pid = f.pointerId;
          int pointerIndex = event.findPointerIndex(pid);

          // Check pointerId exist
          if (pointerIndex == -1) {
            Log.e("FingertipView", "Invalid pointerId=" + pid + " in onTouchEvent");
            continue;
          }

          float x = event.getX(pointerIndex);
          float y = event.getY(pointerIndex);
          f.x = x;
          f.y = y;
        }
        invalidate();
        return true;
      }

      case MotionEvent.ACTION_POINTER_UP: {
        int index = event.getActionIndex();
        int pid = event.getPointerId(index);

        // Find the finger of the lifted pointer
        Finger elem = null;
        // Fingers are found by pointer id because pointer indices shift as other pointers lift.
        for (int k = 0; k < fingers.size(); k++) {
          Finger candidate = fingers.get(k);
          if (candidate.pointerId == pid) {
            elem = candidate;
            break;
          }
        }
        if (elem == null) {
          Log.w("FingertipView", "getFingerByPointerId return null on ACTION_POINTER_UP");
          return true;
        }

        // During selection the lifted finger stays in the list so it can still be drawn and
        // chosen.
        if (gameState >= 2) {
          AppUtils.logDebug("FingertipView", "action up during game, keep finger");
          return true;
        }

        // With one finger or none left the countdown stops and state returns to 1; with two or
        // more it restarts from the top.
        fingers.remove(elem);

        // cancel countdown when fewer than two fingers remain and show the guide label again
        if (fingers.size() <= 1) {
          if (tickCountdown != null) {
            ((Handler) tickCountdown.b).removeCallbacks((TaskRunnable) tickCountdown.c);
            tickCountdown = null;
          }
          setMessage(18f, getResources().getString(R.string.fingertip_action_put_finger_text));
          gameState = 1;
        } else {
          // Restart the countdown while enough fingers remain
          if (gameState == 1) {
            if (fingers.size() > 1) startTickCountdown();
          }
        }
        invalidate();
        return true;
      }

      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        // ACTION_UP means the last pointer left and ACTION_CANCEL that the gesture was taken away;
        // both reset everything, including spin callbacks and the pending resetRunnable, so
        // nothing posted earlier fires afterwards.
        fingers.clear();
        fingerCounter = 0;
        selectedFinger = null;
        gameState = 0;

        // Stop all toggles
        if (tickCountdown != null) {
          ((Handler) tickCountdown.b).removeCallbacks((TaskRunnable) tickCountdown.c);
          tickCountdown = null;
        }
        if (spin != null)
          ((Handler) spin.c).removeCallbacks((TaskRunnable) spin.d);
        handler.removeCallbacks(resetRunnable);
        anim.cancel();
        invalidate();

        // remove text animation
        text.animate().cancel();
        // A running animation may have scaled the label, so its scale returns to 1 once the
        // animation is cancelled.
        text.setScaleX(1f);
        text.setScaleY(1f);
        setMessage(18f, getResources().getString(R.string.fingertip_action_down_text));

        // Show hint again
        hint.setVisibility(View.VISIBLE);
        action.setVisibility(View.VISIBLE);

        // Restore the system bars of the activity window
        ScreenCallback holder = activityHolder;
        if (holder != null) {
          FingertipActivity activity = (FingertipActivity) holder.owner;
          int value = FingertipActivity.DEFAULT_VALUE;

          Window window = activity.getWindow();
          View decorView = window.getDecorView();
          InsetsHelper helper = new InsetsHelper(decorView);
          int sdkINT = Build.VERSION.SDK_INT;
          (sdkINT >= 35
              ? new InsetsControllerApi35(window, helper)
              :
              sdkINT >= 30
                ? new InsetsControllerApi30(window, helper)
                :
                sdkINT >= 26
                  ? new InsetsControllerApi26(window, helper)
                  :
                  new LegacyInsetsController(window, helper)).resetAppearance();
        }
        return true;
    } // end switch

    // The event is always consumed, so this view keeps receiving the rest of the gesture.
    return true;
  }
}
