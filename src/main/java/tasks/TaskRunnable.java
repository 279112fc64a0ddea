/*
 * Packs many small deferred jobs into one Runnable: the kind chosen at construction selects a
 * branch of run, and target is cast to whatever that branch expects, so a mismatched pair fails
 * with ClassCastException. Several branches repost this same instance to a Handler or to a view's
 * animation frames, so one object carries a repeating job until its stop condition is met: a
 * countdown, a finger-picking spin, list auto-scroll or connection cleanup. Case 0 hands off to a
 * new kind-1 task, and case 1 ends by posting the view's resetRunnable, which chains the fingertip
 * game from countdown to spin to reset. The other branches run once, for UI setup, ad loading,
 * counter upload or download resume.
 */
package tasks;

import core.IdHelper;
import common.SoundPlayer;

import app.widget.RangedSeekBar;

import app.dice.ui.ViewClickRouter;

import landing.LandingPageHolder;

import app.ui.dialog.BombSelectedDialog;
import app.ui.dialog.ConfirmClickListener;
import app.ui.dialog.BombSettingDialog;
import app.ui.dialog.BombSeekBarListener;
import app.ui.dialog.PlaceholderClickListener;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ToolbarActionBarInternals;
import androidx.appcompat.view.WindowCallbackWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.x0_2;
import com.valroren.dice.activity.ScreenCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g0_2;
import androidx.recyclerview.widget.ItemTouchHelperInternals;

import fingertip.Countdown;
import fingertip.Finger;
import fingertip.FingerSpin;

import com.byazt.a.Downloader;
import com.byazt.bn.BaseLandingPageActivity;
import com.byazt.cc.qu;
import com.byazt.cc.s_2;
import com.byazt.es.BizWebView;
import com.bytedance.sdk.openadsdk.G_2;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTFullScreenVideoActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valroren.dice.activity.BombActivity;
import com.valroren.dice.activity.MakeTurntableActivity;
import com.valroren.dice.activity.RewardVideoTransitActivity;
import com.valroren.dice.activity.SplashActivity;
import com.valroren.dice.activity.WakeSplashActivity;
import com.valroren.dice.util.PreferenceCache;
import com.valroren.dice.view.FingertipView;

import common.AppUtils;
import task.TagDeleteTask;

import app.popup.PopupMenuHelper;

import analytics.Analytics;

import ads.waterfall.SplashWaterfallLoader;

import app.ads.model.DiceFrame;
import app.dice.fragment.ThrowDiceFragment;
import app.holder.DispatchHolder;

import refs.TrackedRef;

import identifier.IdStore;

import downloads.DownloadHolder;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Random;

import androidx.customview.widget.DragHelper;

/**
 * Holds only the final kind and target, so reposting the same instance repeats exactly the same
 * branch on the same object.
 */
public final class TaskRunnable implements Runnable {
    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;

    /**
     * Runs the task selected by {@link #kind} on {@link #target}.
     */
    @Override
    public final void run() {
        // value serves three branches: the loop index in case 5, the default non-mouse flag in
        // case 10 and the vertical scroll amount in case 13, and each relies on it starting at 0.
        int value = 0;
        // Any kind not listed here falls through past the switch and treats target as a DragHelper.
        switch (kind) {
            case 0: {
                // The count read from a is shown and then decremented, so a start value of 3
                // displays 3, 2, 1 and 0, and finishes on the tick that shows 0, when a becomes
                // -1.
                Countdown tick = (Countdown) target;
                int remaining = tick.a;
                tick.a = remaining - 1;
                AppUtils.log("FingertipView", "startTickCountdown onTick: " + remaining);
                String text = String.valueOf(remaining);
                int[] colors = FingertipView.FINGER_COLORS;
                FingertipView view = (FingertipView) tick.d;
                view.setMessage(70.0F, text);
                // Only the last three numbers shown (2, 1 and 0) get the scale pulse and the
                // sound; cancelling first stops an earlier pulse from competing with this one.
                if (remaining < 3) {
                    view.messageView.animate().cancel();
                    view.messageView.setScaleX(1.18F);
                    view.messageView.setScaleY(1.18F);
                    view.messageView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(260L).start();
                    SoundPlayer.getInstance().play(view.getContext(), 2131820547, false);
                }
                // Once the decremented count is negative the countdown stops; otherwise this same
                // task reposts itself to the handler every 900 ms.
                if (tick.a < 0) {
                    AppUtils.log("FingertipView", "onFinish");
                    view.tickCountdown = null;
                    view.setMessage(18.0F, "");
                    ArrayList fingers = view.fingers;
                    // A null list counts as zero fingers; with one finger or none the countdown
                    // ends without a spin and only logs.
                    if ((fingers == null ? 0 : fingers.size()) > 1) {
                        view.gameState = 2;
                        int offset = 0;
                        ArrayList list;
                        // Finds the smallest multiple of the finger count that reaches at least
                        // 20, so every spin runs at least 20 steps; with 3 fingers offset grows 3,
                        // 6, up to 21 and stops there. The size check above guarantees more than
                        // one finger, so the loop always advances.
                        while (true) {
                            list = view.fingers;
                            if (offset >= 20) {
                                break;
                            }
                            offset += list.size();
                        }
                        // The random extra of 0 to size - 1 steps decides where the highlight
                        // stops: with 3 fingers index is 21, 22 or 23, and it is stored in a as
                        // the spin's step total, starting from step b = 0.
                        int index = new Random().nextInt(list.size()) + offset;
                        Handler handler = view.handler;
                        FingerSpin pick = new FingerSpin();
                        pick.e = view;
                        // The spin task is a kind-1 TaskRunnable whose target is the FingerSpin
                        // itself, so case 1 can repost it through the handler stored in c.
                        pick.d = new TaskRunnable(1, pick);
                        pick.c = handler;
                        pick.a = index;
                        pick.b = 0;
                        handler.post((TaskRunnable) pick.d);
                        view.spin = pick;
                        return;
                    }
                    AppUtils.log("FingertipView", "startTick but not found fingers");
                } else {
                    ((Handler) tick.b).postDelayed(this, 900L);
                }
                return;
            }
            case 1: {
                FingerSpin pick = (FingerSpin) target;
                AppUtils.log("FingertipView", "onTick: " + pick.b);
                FingertipView view = (FingertipView) pick.e;
                // The highlight moves only while gameState is 2 and more than one finger remains,
                // but the step count below advances regardless, so the spin still ends on
                // schedule.
                if (view.gameState == 2) {
                    ArrayList fingers = view.fingers;
                    if (fingers.size() > 1) {
                        Finger selected = view.selectedFinger;
                        if (selected == null) {
                            view.selectedFinger = (Finger) fingers.get(0);
                        } else {
                            // The highlight moves to the next finger in list order and wraps to
                            // index 0 after the last; if the current finger is no longer in the
                            // list, the highlight stays put for this step.
                            int indexOf = fingers.indexOf(selected);
                            if (indexOf != -1) {
                                int next = indexOf + 1;
                                view.selectedFinger = (Finger) fingers.get(next > fingers.size() - 1 ? 0 : next);
                            }
                        }
                        SoundPlayer.getInstance().play(view.getContext(), 2131820552, false);
                        view.postInvalidate();
                    }
                }
                int tick = pick.b;
                int total = pick.a;
                // Stopping at total - 1 means steps 0 through total - 1 run, total steps in all;
                // the view's reset task is removed before posting so only one pending copy fires,
                // 600 ms later.
                if (tick >= total - 1) {
                    Handler handler = view.handler;
                    TaskRunnable resetTask = view.resetRunnable;
                    handler.removeCallbacks(resetTask);
                    view.handler.postDelayed(resetTask, 600L);
                } else {
                    Handler handler = (Handler) pick.c;
                    pick.b = 1 + tick;
                    // The last gaps slow down linearly: with total 22, threshold is 14, steps up
                    // to 14 wait 100 ms, step 15 waits 200 ms and step 20 waits 700 ms before the
                    // final step 21.
                    int threshold = total - 8;
                    handler.postDelayed(this, tick > threshold ? 100L + (tick - threshold) * 100 : 100L);
                }
                return;
            }
            case 2: {
                BaseLandingPageActivity activity = ((LandingPageHolder) target).activity;
                BizWebView webView = activity.np;
                // Reloads the activity's stored URL only when its web view exists.
                if (webView != null) {
                    webView.loadUrl(activity.or_2);
                }
                return;
            }
            case 3: {
                TTFullScreenVideoActivity activity = (TTFullScreenVideoActivity) target;
                // getAndSet(true) returns the previous flag, so the call below runs only the first
                // time the flag is found false, however often this task runs.
                if (!activity.wk_2.getAndSet(true)) {
                    s_2 manager = qu.bm();
                    manager.bm(activity.nh_2, String.valueOf(activity.ra_2));
                }
                return;
            }
            case 4: {
                BombSelectedDialog dialog = (BombSelectedDialog) target;
                View view = dialog.contentView;
                // Detaches the dialog's content view from its parent so it can be added to another
                // parent later; a null view or one without a parent is left alone.
                if (view != null) {
                    ViewParent parent = view.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(dialog.contentView);
                    }
                }
                return;
            }
            case 5: {
                ThrowDiceFragment fragment = (ThrowDiceFragment) target;
                TextView result = fragment.resultText;
                StringBuilder builder = new StringBuilder("点数：");
                // Adds the points of every dice frame, so dice showing 2, 5 and 6 display the
                // prefix followed by 13, and an empty array shows 0.
                DiceFrame[] frames = fragment.diceView.diceStates;
                int length = frames.length;
                int sum = 0;
                for (; value < length; value++) {
                    sum += frames[value].points;
                }
                result.setText(builder.append(sum).toString());
                return;
            }
            case 6: {
                ToolbarActionBarInternals delegate = (ToolbarActionBarInternals) target;
                WindowCallbackWrapper callback = delegate.windowCallback;
                Menu menu = delegate.r();
                MenuBuilder menuBuilder;
                if (menu instanceof MenuBuilder) {
                    menuBuilder = (MenuBuilder) menu;
                } else {
                    menuBuilder = null;
                }
                if (menuBuilder != null) {
                    // Change dispatch is paused while the menu is cleared and rebuilt and resumed
                    // in finally, so observers see one update rather than one per item, even if a
                    // callback throws.
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // If the window callback declines to create or to prepare panel 0, the menu is
                    // cleared again so no half-built items remain; prepare is skipped when create
                    // already failed.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
                return;
            }
            case 7: {
                // Clears field l and then calls drawableStateChanged so the widget recomputes its
                // drawable state at once.
                x0_2 widget = (x0_2) target;
                widget.l = null;
                widget.drawableStateChanged();
                return;
            }
            case 9: {
                ((Toolbar) target).showOverflowMenu();
                return;
            }
            case 10: {
                androidx.compose.ui.platform.J_2 view = (androidx.compose.ui.platform.J_2) target;
                // Removes any other pending copies of this task first, so the stored event is
                // replayed at most once per posting.
                view.removeCallbacks(this);
                MotionEvent event = view.p0_2;
                if (event != null) {
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE. A mouse event is replayed unless
                    // it was a hover exit (10) or an up (1); an event from any other tool is
                    // replayed unless it was an up.
                    int flag = event.getToolType(0) == 3 ? 1 : value;
                    int actionMasked = event.getActionMasked();
                    if (flag != 0 ? actionMasked != 10 && actionMasked != 1 : actionMasked != 1) {
                        // A hover move (7) or hover enter (9) is replayed as a hover move;
                        // anything else is replayed as ACTION_MOVE (2).
                        int action = actionMasked != 7 && actionMasked != 9 ? 2 : 7;
                        androidx.compose.ui.platform.J_2 view2 = (androidx.compose.ui.platform.J_2) target;
                        view2.F(event, action, view2.q0, false);
                    }
                }
                return;
            }
            case 11: {
                androidx.core.widget.e_2 scroller = (androidx.core.widget.e_2) target;
                // Does nothing unless o is set; the branch reposts itself on the view's animation
                // frames until it clears o.
                if (scroller.o) {
                    boolean needsStart = scroller.m;
                    androidx.core.widget.a_2 fling = scroller.a;
                    // On the first frame after m is set, the start time goes into both e and f, g
                    // is reset to -1 and h to 0.5, so the delta below is measured from this frame.
                    if (needsStart) {
                        scroller.m = false;
                        long startTime = fling.e = AnimationUtils.currentAnimationTimeMillis();
                        fling.g = -1L;
                        fling.f = startTime;
                        fling.h = 0.5F;
                    }
                    // Stops when g is positive and more than i ms have passed since g, or when e()
                    // returns false; clearing o ends the reposting.
                    if (fling.g > 0L && AnimationUtils.currentAnimationTimeMillis() > fling.g + fling.i || !scroller.e()) {
                        scroller.o = false;
                    } else {
                        boolean cancelPending = scroller.n;
                        View view = scroller.c;
                        // When n is set, a single ACTION_CANCEL (3) event at (0, 0) is sent to the
                        // view, n is cleared so it happens once, and the event is recycled after
                        // use.
                        if (cancelPending) {
                            scroller.n = false;
                            long now;
                            MotionEvent cancelEvent = MotionEvent.obtain(now = SystemClock.uptimeMillis(),
                                    now, 3, 0.0F, 0.0F, 0);
                            view.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // f stays 0 until the start step above has run, so this refuses to compute
                        // a delta without a start time.
                        if (fling.f == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        float progress = fling.a(currentTime);
                        long elapsed = currentTime - fling.f;
                        fling.f = currentTime;
                        // The factor 4p - 4p² is 0 at p = 0 and at p = 1 and peaks at 1 when p =
                        // 0.5; with 16 ms elapsed, p = 0.5 and d = 2 the list scrolls 32 pixels,
                        // and the int cast truncates toward zero.
                        int scrollDelta = (int) (elapsed * (progress * 4.0F + -4.0F * progress * progress) * fling.d);
                        scroller.q.scrollListBy(scrollDelta);
                        view.postOnAnimation(this);
                    }
                }
                return;
            }
            case 12: {
                androidx.recyclerview.widget.k_2 anim = (androidx.recyclerview.widget.k_2) target;
                int state = anim.A;
                ValueAnimator valueAnimator = anim.z;
                // State 1 cancels the running animator and then fades out; state 2 fades out from
                // its current value; any other state leaves the animator untouched.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                // Marks state 3 and animates from the current value down to 0 over a fixed 500 ms,
                // however far the value has to travel.
                anim.A = 3;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0F);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            }
            case 13: {
                ItemTouchHelperInternals animation = (ItemTouchHelperInternals) target;
                // Runs only while c is non-null; each frame measures how far the view c.a has
                // crossed the padded edges of RecyclerView r and scrolls by a scaled amount.
                if (animation.c != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long lastTime = animation.B;
                    long dt;
                    // B holds Long.MIN_VALUE between scroll runs, so the first frame of a run
                    // reports 0 ms elapsed.
                    if (lastTime == Long.MIN_VALUE) {
                        dt = 0L;
                    } else {
                        dt = currentTimeMillis - lastTime;
                    }
                    RecyclerView.LayoutManager layoutManager = animation.r.getLayoutManager();
                    // The Rect in A is created once and reused every frame to receive the child's
                    // decoration insets.
                    if (animation.A == null) {
                        animation.A = new Rect();
                    }
                    View itemView = animation.c.a;
                    Rect rect = animation.A;
                    layoutManager.calculateItemDecorationsForChild(itemView, rect);
                    int dx;
                    // Horizontally x = j + h; when h < 0 and x lies left of the left inset plus
                    // padding, dx is that negative distance; when h > 0, dx is how far the item's
                    // right side passes the right padded edge, clamped at 0; otherwise 0. Example:
                    // width 200, x 900, zero insets and padding, list width 1080 and h > 0 give dx
                    // = 20.
                    if (layoutManager.canScrollHorizontally()) {
                        int x = (int) (animation.j + animation.h);
                        dx = x - animation.A.left - animation.r.getPaddingLeft();
                        float xVelocity = animation.h;
                        if (!(xVelocity < 0.0F) || dx >= 0) {
                            if (!(xVelocity > 0.0F)) {
                                dx = 0;
                            } else {
                                dx = animation.c.a.getWidth() + x + animation.A.right
                                        - (animation.r.getWidth() - animation.r.getPaddingRight());
                                if (dx <= 0) {
                                    dx = 0;
                                }
                            }
                        }
                    } else {
                        dx = 0;
                    }
                    // The vertical check mirrors the horizontal one using k + i, top, bottom and
                    // height, and stores its result in value, which stays 0 when the list cannot
                    // scroll vertically or the item is inside the edges.
                    if (layoutManager.canScrollVertically()) {
                        int y = (int) (animation.k + animation.i);
                        int dy = y - animation.A.top - animation.r.getPaddingTop();
                        float yVelocity = animation.i;
                        if (!(yVelocity < 0.0F) || dy >= 0) {
                            if (yVelocity > 0.0F) {
                                dy = animation.c.a.getHeight() + y + animation.A.bottom
                                        - (animation.r.getHeight() - animation.r.getPaddingBottom());
                                if (dy > 0) {
                                    value = dy;
                                }
                            }
                        } else {
                            value = dy;
                        }
                    }
                    // Each nonzero overshoot is passed through m.c with the item size and dt to
                    // get this frame's actual scroll amount.
                    if (dx != 0) {
                        RecyclerView recyclerView = animation.r;
                        int width = animation.c.a.getWidth();
                        animation.r.getWidth();
                        dx = animation.m.c(recyclerView, width, dx, dt);
                    }
                    if (value != 0) {
                        RecyclerView recyclerView = animation.r;
                        int height = animation.c.a.getHeight();
                        animation.r.getHeight();
                        value = animation.m.c(recyclerView, height, value, dt);
                    }
                    // No scroll on either axis ends the run by resetting B; otherwise B keeps the
                    // run's first timestamp, the list scrolls, n(holder) is called for the dragged
                    // item, callback s is removed and this task is reposted for the next frame.
                    if (dx == 0 && value == 0) {
                        animation.B = Long.MIN_VALUE;
                    } else {
                        if (animation.B == Long.MIN_VALUE) {
                            animation.B = currentTimeMillis;
                        }
                        animation.r.scrollBy(dx, value);
                        g0_2 holder = animation.c;
                        if (holder != null) {
                            animation.n(holder);
                        }
                        animation.r.removeCallbacks(animation.s);
                        View view = animation.r;
                        view.postOnAnimation(this);
                    }
                }
                return;
            }
            case 16: {
                FingertipView view = (FingertipView) target;
                // Sets gameState to 3, plays a sound, records the finger count as an analytics
                // event and asks for a redraw, once per run.
                view.gameState = 3;
                SoundPlayer.getInstance().play(view.getContext(), 2131820550, false);
                Analytics.track("fingertip_complete_101", String.valueOf(view.fingers.size()));
                view.postInvalidate();
                return;
            }
            case 17: {
                PopupMenuHelper helper = (PopupMenuHelper) target;
                // The popup appears only while preference SP_0027 is true (default true), the
                // activity is neither finishing nor destroyed, and both the anchor and the
                // container are visible.
                if (PreferenceCache.getBoolean2("SP_0027", true)) {
                    Activity activity = (MakeTurntableActivity) helper.activity;
                    if (!activity.isFinishing() && !activity.isDestroyed() && ((View) helper.anchor).getVisibility() == View.VISIBLE
                            && ((View) helper.container).getVisibility() == View.VISIBLE) {
                        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                        View existing = (View) helper.popup;
                        // A popup is inflated only if none exists yet or the previous one was
                        // detached, so running this task again does not stack copies on the decor
                        // view.
                        if (existing == null || existing.getParent() == null) {
                            View view = LayoutInflater.from(activity).inflate(2131492963, decorView, false);
                            helper.popup = view;
                            // The root gets its own click listener, two child views share one
                            // router of kind 10 bound to the helper, and addView appends the popup
                            // as the decor view's last child.
                            view.setOnClickListener(new PlaceholderClickListener(1));
                            ViewClickRouter router = new ViewClickRouter(10, helper);
                            view.findViewById(2131296875).setOnClickListener(router);
                            view.findViewById(2131296511).setOnClickListener(router);
                            decorView.addView(view);
                            // Posting to the popup's queue makes the TagDeleteTask of kind 6 run
                            // after this pass, once the view is attached.
                            view.post(new TagDeleteTask(helper, 6, view));
                        }
                    }
                }
                return;
            }
            case 19: {
                // Requests the soft keyboard for this view with SHOW_IMPLICIT, using the input
                // method service from the view's context.
                View view = (View) target;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            case 20: {
                BombActivity activity = (BombActivity) target;
                // Cells are a fifth of the screen width, and maxRows is how many cell rows fit the
                // grid's measured height: width 1080 gives 216-pixel cells, and a 1300-pixel grid
                // gives 6 rows.
                int cellSize = activity.getResources().getDisplayMetrics().widthPixels / 5;
                int maxRows = activity.gridLayout.getMeasuredHeight() / cellSize;
                BombSettingDialog dialog = new BombSettingDialog(activity, 2131952048);
                dialog.activity = activity;
                dialog.setContentView(2131492929);
                // Back presses and outside touches do not cancel the dialog.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.bombCountLabel = (TextView) dialog.findViewById(2131296855);
                dialog.ringCountLabel = (TextView) dialog.findViewById(2131296870);
                SeekBar bombBar = (SeekBar) dialog.findViewById(2131296726);
                RangedSeekBar bombHolder = new RangedSeekBar(bombBar);
                dialog.bombSeekBar = bombHolder;
                SeekBar ringBar = (SeekBar) dialog.findViewById(2131296727);
                RangedSeekBar ringHolder = new RangedSeekBar(ringBar);
                dialog.ringSeekBar = ringHolder;
                View confirmView = (TextView) dialog.findViewById(2131296860);
                // One cell is always left out of the limit and the count is capped at 20: 6 rows
                // give min(20, 29) = 20, and 3 rows give min(20, 14) = 14.
                int maxBomb = Math.min(20, maxRows * 5 - 1);
                bombHolder.min = 1;
                bombBar.setMax(bombHolder.max - 1);
                bombHolder.max = maxBomb;
                // The seek bar counts from 0, so its max is max minus min. Progress 0
                // then means a value of 1.
                bombBar.setMax(maxBomb - bombHolder.min);
                // The ring bar follows the same offset scheme, covering values 1 to maxRows.
                ringHolder.min = 1;
                ringBar.setMax(ringHolder.max - 1);
                ringHolder.max = maxRows;
                ringBar.setMax(maxRows - ringHolder.min);
                bombBar.setOnSeekBarChangeListener(new BombSeekBarListener(0, dialog));
                ringBar.setOnSeekBarChangeListener(new BombSeekBarListener(1, dialog));
                confirmView.setOnClickListener(new ConfirmClickListener(dialog, 0));
                dialog.findViewById(2131296494).setOnClickListener(new ConfirmClickListener(dialog, 1));
                // Saved counts default to 1 bomb and maxRows rings; if either saved value exceeds
                // the current grid's limits, both fall back to those defaults rather than being
                // clamped.
                int savedBomb = ((SharedPreferences) DispatchHolder.createPrefsHolder().target).getInt("SP_0006", 1);
                int savedRing = ((SharedPreferences) DispatchHolder.createPrefsHolder().target).getInt("SP_0007", maxRows);
                if (savedBomb <= maxBomb && savedRing <= maxRows) {
                    bombHolder.setValue(savedBomb);
                    ringHolder.setValue(savedRing);
                } else {
                    bombHolder.setValue(1);
                    ringHolder.setValue(maxRows);
                }
                // A value at a bar's minimum leaves its progress at 0, which fires no change, so
                // both labels are filled here as well.
                new BombSeekBarListener(0, dialog).onProgressChanged(bombBar, bombBar.getProgress(), false);
                new BombSeekBarListener(1, dialog).onProgressChanged(ringBar, ringBar.getProgress(), false);
                dialog.show();
                dialog.sessionHolder = new com.valroren.dice.activity.BombAdListener(activity);
                return;
            }
            case 21: {
                AppUtils.log("激励视频", "啊哦，加载超时了");
                RewardVideoTransitActivity activity = (RewardVideoTransitActivity) target;
                // Runs when loading takes too long: adLoaded is set to true, the spinner is hidden
                // and the activity closes with no transition animation before a retry toast is
                // shown.
                activity.adLoaded = true;
                activity.loadingBar.setVisibility(View.GONE);
                activity.finish();
                activity.overridePendingTransition(0, 0);
                AppUtils.showToast(activity, 0, "加载超时，请重试");
                return;
            }
            case 22: {
                SplashActivity activity = (SplashActivity) target;
                // Records when loading starts and hides the skip label before the ad request goes
                // out.
                activity.startTime = System.currentTimeMillis();
                activity.skipText.setVisibility(View.INVISIBLE);
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                String poi = G_2.D();
                AppUtils.log("开屏页", "splashPoi: ".concat(poi));
                SplashWaterfallLoader loader = new SplashWaterfallLoader(activity, poi);
                splash.SplashRequest config = new splash.SplashRequest();
                config.width = displayMetrics.widthPixels;
                // The ad height comes from the content view once it has been laid out, and falls
                // back to the full screen height while its height is still 0.
                config.height = activity.contentView.getHeight() > 0 ? activity.contentView.getHeight() : displayMetrics.heightPixels;
                config.skipEnabled = true;
                ViewGroup container = activity.contentView;
                ScreenCallback listener = new ScreenCallback(24, activity);
                // The load waits up to the activity's maxWaitMs, and results go to a
                // ScreenCallback of kind 24 bound to this activity.
                loader.loadAd(config, container, activity.maxWaitMs, listener);
                return;
            }
            case 23: {
                WakeSplashActivity activity = (WakeSplashActivity) target;
                activity.startTime = System.currentTimeMillis();
                activity.skipText.setVisibility(View.INVISIBLE);
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                String poi = G_2.D();
                AppUtils.log("唤醒开屏", "splashPoi: ".concat(poi));
                SplashWaterfallLoader loader = new SplashWaterfallLoader(activity, poi);
                splash.SplashRequest config = new splash.SplashRequest();
                config.width = displayMetrics.widthPixels;
                // Uses the same height fallback as the splash entry, measured on adContainer, and
                // sends results to a ScreenCallback of kind 27.
                config.height = activity.adContainer.getHeight() > 0 ? activity.adContainer.getHeight() : displayMetrics.heightPixels;
                config.skipEnabled = true;
                // This entry uses a fixed 5000 ms load timeout, while SplashActivity uses its
                // maxWaitMs field.
                loader.loadAd(config, activity.adContainer, 5000, new ScreenCallback(27, activity));
                return;
            }
            case 24:
                // Lowers the priority of whichever thread runs this task and then runs the wrapped
                // Runnable on that same thread, so posting it to a main-thread Handler would lower
                // the UI thread's priority.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) target).run();
                return;
            case 25: {
                PopupMenuHelper helper = (PopupMenuHelper) target;
                // getClass() throws NullPointerException at once when target is null.
                helper.getClass();
                // Blocks on the reference queue and hands each cleared reference to onRefCleared.
                // The loop leaves on an interrupt or through an uncaught exception.
                while (true) {
                    try {
                        while (true) {
                            helper.onRefCleared((TrackedRef) ((ReferenceQueue) helper.secondary).remove());
                        }
                    } catch (InterruptedException e) {
                        // Restores the interrupt status cleared by the exception so code after
                        // this task can still see it, then ends the task.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 26: {
                // Sums all twelve counters, four per identifier kind; nothing is written when
                // every one is zero.
                int oaidTotal = IdStore.oaidCountA + IdStore.oaidCountB + IdStore.oaidCountC;
                int vaidD = IdStore.vaidCountD;
                if (oaidTotal + IdStore.oaidCountD + (IdStore.vaidCountA + IdStore.vaidCountB + IdStore.vaidCountC + vaidD)
                        + (IdStore.aaidCountA + IdStore.aaidCountB + IdStore.aaidCountC + IdStore.aaidCountD) > 0) {
                    // Builds one row holding a payload per identifier kind, each from its four
                    // counters, and bulk-inserts it into the content provider; the insert's result
                    // count is logged, and any exception is logged and swallowed.
                    ContentValues[] batch = new ContentValues[1];
                    ContentValues values = new ContentValues();
                    batch[0] = values;
                    values.put("oaid", IdStore.buildPayload((IdStore) target, IdStore.oaidCountA, IdStore.oaidCountB, IdStore.oaidCountC, IdStore.oaidCountD));
                    values.put("vaid", IdStore.buildPayload((IdStore) target, IdStore.vaidCountA, IdStore.vaidCountB, IdStore.vaidCountC, IdStore.vaidCountD));
                    values.put("aaid", IdStore.buildPayload((IdStore) target, IdStore.aaidCountA, IdStore.aaidCountB, IdStore.aaidCountC, IdStore.aaidCountD));
                    IdHelper helper = IdStore.idHelper;
                    helper.getClass();
                    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (uri != null) {
                        try {
                            Log.d("VMS_SDK_DB", "insert:" + helper.context.getContentResolver().bulkInsert(uri, batch));
                        } catch (Exception e) {
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    // All twelve counters return to zero after the attempt, whether or not the
                    // insert succeeded, so the next run reports only counts gathered after this
                    // one.
                    IdStore.aaidCountB = 0;
                    IdStore.aaidCountA = 0;
                    IdStore.vaidCountB = 0;
                    IdStore.vaidCountA = 0;
                    IdStore.oaidCountB = 0;
                    IdStore.oaidCountA = 0;
                    IdStore.aaidCountD = 0;
                    IdStore.aaidCountC = 0;
                    IdStore.vaidCountD = 0;
                    IdStore.vaidCountC = 0;
                    IdStore.oaidCountD = 0;
                    IdStore.oaidCountC = 0;
                }
                return;
            }
            case 27:
                // Loops until the pool holds no connections: each pass scans under the pool lock,
                // evicts at most one connection, and otherwise waits on the pool for the computed
                // time.
                for (;;) {
                    okhttp3.ConnectionPoolInternals pool = (okhttp3.ConnectionPoolInternals) target;
                    long nanoTime = System.nanoTime();
                    long waitNanos;
                    scan: {
                        okhttp3.RealConnectionInternals evict;
                        synchronized (pool) {
                            long maxIdle = Long.MIN_VALUE;
                            int idleCount = 0;
                            int inUseCount = 0;
                            evict = null;
                            for (okhttp3.RealConnectionInternals connection : (ArrayDeque<okhttp3.RealConnectionInternals>) pool.d) {
                                // A connection for which pool.a(connection, nanoTime) is positive
                                // counts as in use and is never evicted; among the rest, the one
                                // idle longest since its l timestamp is chosen.
                                if (pool.a(connection, nanoTime) > 0) {
                                    inUseCount++;
                                    continue;
                                }
                                idleCount++;
                                long idleNanos = nanoTime - connection.l;
                                if (idleNanos > maxIdle) {
                                    maxIdle = idleNanos;
                                    evict = connection;
                                }
                            }
                            waitNanos = pool.b;
                            // Nothing is evicted while the longest idle time is under pool.b and
                            // the idle count is within pool.a. With idle connections the wait is
                            // what the oldest still lacks: pool.b of 300 s and an oldest idle of
                            // 120 s give 180 s; with only busy ones it is pool.b; with none, f is
                            // cleared and -1 ends the task.
                            if (maxIdle < waitNanos && idleCount <= pool.a) {
                                if (idleCount > 0) {
                                    waitNanos -= maxIdle;
                                    break scan;
                                }
                                if (inUseCount > 0) {
                                    break scan;
                                }
                                pool.f = false;
                                waitNanos = -1L;
                                break scan;
                            }
                            // Otherwise the longest-idle connection is removed from the deque
                            // under the lock, and its c is closed only after the lock is released,
                            // so the close does not block other users of the pool.
                            pool.d.remove(evict);
                        }
                        okhttp3.internal.Util.closeQuietly(evict.c);
                        // A wait of 0 makes the loop rescan at once, since more connections may
                        // still exceed the limits.
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L) {
                        return;
                    }
                    if (waitNanos > 0L) {
                        // Object.wait takes milliseconds plus a nanosecond remainder, so
                        // 180,000,500 ns splits into 180 ms and 500 ns; an interrupt only cuts the
                        // wait short and the loop scans again.
                        long waitMillis = waitNanos / 1000000L;
                        long waitRemainder = waitNanos - 1000000L * waitMillis;
                        okhttp3.ConnectionPoolInternals lock;
                        lock = (okhttp3.ConnectionPoolInternals) target;
                        synchronized (lock) {
                            try {
                                ((okhttp3.ConnectionPoolInternals) target).wait(waitMillis, (int) waitRemainder);
                            } catch (InterruptedException e) {}
                        }
                    }
                }
            case 28: {
                DownloadHolder holder = (DownloadHolder) target;
                // Resumes the download keyed by the view's id through the Downloader instance
                // obtained for the holder's context.
                Downloader.getInstance(holder.context).resume(holder.view.getId());
                return;
            }
        }
        ((DragHelper) target).setDragState(0);
    }
}
