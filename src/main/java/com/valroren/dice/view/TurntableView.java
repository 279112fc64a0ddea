package com.valroren.dice.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import app.ads.model.ColorTheme;
import app.ads.model.DislikeOption;
import app.ads.model.SwipePathState;
import app.dice.fragment.TurntableResultListener;
import app.ui.dialog.DiceAnimatorUpdateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The wheel: one sector per item of positive weight, sized by weight, in the palette's colours, under a
 * pointer at the top. The sector under the pointer when the wheel stops is the pick.
 * Sector angles run clockwise from the pointer with the wheel at rest; the wheel turns clockwise by
 * rotationAngle degrees.
 */
public class TurntableView extends FrameLayout {
    /** Slower hand spins, in degrees per second, are no throw. */
    public static final float MIN_FLING_DEGREES = 90f;

    public final ArrayList<SwipePathState> options = new ArrayList<>();
    public final ValueAnimator rotateAnimator;
    public final Scroller scroller;
    public final View wheelLayer;
    public final View overlayLayer;
    public final Random random = new Random();
    public TurntableResultListener listener;
    public float rotationAngle;
    public float currentAngle;
    public int parentHeight;
    public boolean touching;
    public boolean settled = true;
    public boolean autoRotating;
    public boolean allowRepeat = true;
    public boolean handleEnabled = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private float lastTouchAngle;
    private float downX;
    private float downY;
    private boolean dragged;

    public TurntableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelLayer = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawWheel(canvas);
            }
        };
        overlayLayer = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawPointer(canvas);
            }
        };
        addView(wheelLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlayLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scroller = new Scroller(context, new DecelerateInterpolator());
        rotateAnimator = new ValueAnimator();
        rotateAnimator.setInterpolator(new DecelerateInterpolator(2f));
        rotateAnimator.addUpdateListener(new DiceAnimatorUpdateListener(5, this));
        rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                autoRotating = false;
                settle();
            }
        });
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, getResources().getDisplayMetrics()));
    }

    /**
     * Lays the items of positive weight round the wheel, each sweeping 360 × weight / total weight,
     * coloured in turn from the palette. With repeats off, items already picked stay drawn but
     * greyed, and angleOffset never stops on them.
     */
    public final void setTurntable(List<DislikeOption> items, ColorTheme palette, boolean allowRepeat) {
        this.allowRepeat = allowRepeat;
        options.clear();
        int total = 0;
        if (items != null) {
            for (DislikeOption item : items) {
                if (item.getWeightWithDefault() > 0) {
                    total += item.getWeightWithDefault();
                }
            }
        }
        float start = 0f;
        if (total > 0) {
            for (DislikeOption item : items) {
                int weight = item.getWeightWithDefault();
                if (weight <= 0) {
                    continue;
                }
                SwipePathState sector = new SwipePathState();
                sector.item = item;
                int[] colors = palette.colors;
                int color = colors[options.size() % colors.length];
                sector.index = color;
                sector.startX = start;
                start += 360f * weight / total;
                sector.startY = start;
                options.add(sector);
            }
            options.get(options.size() - 1).startY = 360f;
        }
        wheelLayer.invalidate();
    }

    /**
     * May the sector be the pick of a spin: always with repeats on, else only when not yet picked.
     */
    public final boolean isAvailable(SwipePathState sector) {
        return allowRepeat || !sector.item.isSelectedWithDefault();
    }

    /**
     * The sector under the pointer with the wheel turned by angle degrees, or -1 for an empty
     * wheel. The pointer reads wheel angle (-angle) mod 360; a boundary belongs to the sector that
     * starts there.
     */
    public static int indexAt(List<SwipePathState> sectors, float angle) {
        if (sectors.isEmpty()) {
            return -1;
        }
        float at = normalize(-angle);
        for (int i = 0; i < sectors.size(); i++) {
            if (at < sectors.get(i).startY) {
                return i;
            }
        }
        return sectors.size() - 1;
    }

    public static float normalize(float angle) {
        float a = angle % 360f;
        if (a < 0f) {
            a += 360f;
        }
        return a >= 360f ? 0f : a;
    }

    /**
     * How far past whole turns a spin starting at from must go, in [0, 360), to stop inside an
     * available sector. The stop point is uniform over the available sectors' arcs, so each item
     * comes up in proportion to its weight. The outer tenth of each side of a sector is left out,
     * so the pointer never stops on a boundary.
     */
    public final float angleOffset(float from) {
        float total = 0f;
        for (SwipePathState sector : options) {
            if (isAvailable(sector)) {
                total += sector.startY - sector.startX;
            }
        }
        if (total <= 0f) {
            return random.nextFloat() * 360f;
        }
        float r = random.nextFloat() * total;
        float target = 0f;
        for (SwipePathState sector : options) {
            if (!isAvailable(sector)) {
                continue;
            }
            float sweep = sector.startY - sector.startX;
            if (r < sweep || sector == options.get(options.size() - 1)) {
                float fraction = Math.min(1f, r / sweep);
                target = sector.startX + sweep * (0.1f + 0.8f * fraction);
                break;
            }
            r -= sweep;
        }
        return normalize(-target - from);
    }

    public final void updateRotation() {
        wheelLayer.setRotation(normalize(rotationAngle));
    }

    /**
     * The wheel has stopped: the angle is kept and the sector under the pointer is handed to the
     * listener, null when the wheel has no sector.
     */
    public final void settle() {
        currentAngle = normalize(rotationAngle);
        rotationAngle = currentAngle;
        updateRotation();
        if (settled) {
            return;
        }
        settled = true;
        int index = indexAt(options, currentAngle);
        if (listener != null) {
            listener.onResult(index >= 0 ? options.get(index).item : null);
        }
    }

    /**
     * One frame of a hand spin: the wheel follows the fling until it stops, then settles.
     */
    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                rotationAngle = scroller.getCurrX() / 10f;
                updateRotation();
            }
            if (scroller.isFinished()) {
                settle();
            } else {
                postOnAnimation(this);
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || autoRotating || rotateAnimator.isRunning()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (velocityTracker == null && event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    return false;
                }
                touching = true;
                dragged = false;
                downX = x;
                downY = y;
                lastTouchAngle = touchAngle(x, y);
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                return true;
            case MotionEvent.ACTION_MOVE: {
                velocityTracker.addMovement(event);
                if (!dragged && Math.hypot(x - downX, y - downY) > touchSlop && handleEnabled) {
                    dragged = true;
                    settled = false;
                }
                if (dragged) {
                    float angle = touchAngle(x, y);
                    float delta = normalize(angle - lastTouchAngle);
                    if (delta > 180f) {
                        delta -= 360f;
                    }
                    lastTouchAngle = angle;
                    rotationAngle += delta;
                    updateRotation();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                touching = false;
                velocityTracker.addMovement(event);
                if (!dragged) {
                    recycleTracker();
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        performClick();
                    }
                    return true;
                }
                float degreesPerSecond = angularVelocity(x, y);
                recycleTracker();
                if (Math.abs(degreesPerSecond) < MIN_FLING_DEGREES) {
                    // Let go without a throw: the wheel stays where it was put and picks nothing.
                    settled = true;
                    settle();
                    return true;
                }
                fling(degreesPerSecond);
                return true;
            }
            default:
                return true;
        }
    }

    /**
     * A hand spin at the given speed: the fling runs its natural course, and with repeats off its
     * end is moved on to the next sector that may still be picked.
     */
    public final void fling(float degreesPerSecond) {
        int start = Math.round(rotationAngle * 10f);
        scroller.fling(start, 0, Math.round(degreesPerSecond * 10f), 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        float end = scroller.getFinalX() / 10f;
        float adjust = 0f;
        int index = indexAt(options, end);
        if (index >= 0 && !isAvailable(options.get(index))) {
            for (int step = 1; step < options.size(); step++) {
                int next = degreesPerSecond > 0 ? index - step : index + step;
                SwipePathState sector = options.get(((next % options.size()) + options.size()) % options.size());
                if (isAvailable(sector)) {
                    float middle = (sector.startX + sector.startY) / 2f;
                    adjust = normalize(-middle - end);
                    if (degreesPerSecond < 0 && adjust > 0f) {
                        adjust -= 360f;
                    }
                    break;
                }
            }
        }
        scroller.setFinalX(Math.round((end + adjust) * 10f));
        settled = false;
        postOnAnimation(flingStep);
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private float touchAngle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
    }

    /**
     * The tangential part of the finger's velocity divided by its distance from the centre, in
     * degrees per second, clockwise positive.
     */
    private float angularVelocity(float x, float y) {
        velocityTracker.computeCurrentVelocity(1000);
        float vx = velocityTracker.getXVelocity();
        float vy = velocityTracker.getYVelocity();
        float rx = x - getWidth() / 2f;
        float ry = y - getHeight() / 2f;
        float r2 = rx * rx + ry * ry;
        if (r2 < 1f) {
            return 0f;
        }
        return (float) Math.toDegrees((rx * vy - ry * vx) / r2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = parentHeight > 0 ? parentHeight : MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        int side = height > 0 ? Math.min(width, height) : width;
        int spec = MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY);
        super.onMeasure(spec, spec);
    }

    private void drawWheel(Canvas canvas) {
        float size = Math.min(wheelLayer.getWidth(), wheelLayer.getHeight());
        float margin = size * 0.04f;
        float cx = wheelLayer.getWidth() / 2f;
        float cy = wheelLayer.getHeight() / 2f;
        float radius = size / 2f - margin;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius + margin / 2f, paint);
        for (SwipePathState sector : options) {
            paint.setColor(isAvailable(sector) ? sector.index : Color.LTGRAY);
            canvas.drawArc(bounds, sector.startX - 90f, sector.startY - sector.startX, true, paint);
        }
        textPaint.setColor(Color.WHITE);
        float textRadius = radius * 0.62f;
        for (SwipePathState sector : options) {
            float sweep = sector.startY - sector.startX;
            String text = sector.item.getText() == null ? "" : sector.item.getText();
            float middle = sector.startX + sweep / 2f;
            canvas.save();
            canvas.rotate(middle, cx, cy);
            CharSequence shown = TextUtils.ellipsize(text, textPaint, radius * 0.6f, TextUtils.TruncateAt.END);
            canvas.drawText(shown, 0, shown.length(), cx, cy - textRadius + textPaint.getTextSize() / 3f, textPaint);
            canvas.restore();
        }
    }

    private void drawPointer(Canvas canvas) {
        float size = Math.min(overlayLayer.getWidth(), overlayLayer.getHeight());
        float cx = overlayLayer.getWidth() / 2f;
        float cy = overlayLayer.getHeight() / 2f;
        float top = cy - size / 2f;
        Path pointer = new Path();
        pointer.moveTo(cx - size * 0.04f, top);
        pointer.lineTo(cx + size * 0.04f, top);
        pointer.lineTo(cx, top + size * 0.1f);
        pointer.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(touching ? Color.DKGRAY : Color.BLACK);
        canvas.drawPath(pointer, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, size * 0.06f, paint);
    }
}
