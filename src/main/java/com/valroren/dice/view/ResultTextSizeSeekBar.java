/*
 * A horizontal slider that picks one of a set of discrete levels, one per entry in labels, and
 * draws the chosen label as centered text above a track with one tick per level and a thumb. While
 * a finger is down, progress holds a fractional position that follows the touch. On release it is
 * rounded to the nearest level and committed to selectedLevel, and a changed level is saved
 * through PreferenceCache, refreshes the listener's owning fragment and is logged to Analytics.
 * setLevel sets both values at once from code, and labels must be filled before the slider draws
 * anything or reacts to touch.
 */
package com.valroren.dice.view;

import core.ProcessLock;

import app.dice.fragment.TurntableFragment;

import analytics.Analytics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.valroren.dice.util.PreferenceCache;
import com.valroren.dice.util.SettingsAccessor;

public class ResultTextSizeSeekBar extends View {

    /**
     * Drawn as the thumb when present; when it is null, onDraw draws a white circle of thumbRadius
     * instead.
     */
    public final Drawable thumbDrawable;
    public final Paint paint = new Paint(1);
    public final RectF trackRect = new RectF();
    public final int primaryColor;
    public final int secondaryColor;
    public final int trackColor;
    public final float valueTextSize;
    public final float smallLabelSize;
    public final float largeLabelSize;
    public final float trackHeight;
    public final float tickHeight;
    public final float thumbRadius;
    public final float textBaselineY;
    public final float trackCenterY;

    /**
     * When set, its owner is cast to TurntableFragment and its value to a String array, so both
     * must hold those types whenever a release changes the level.
     */
    public ProcessLock listener;
    public String[] labels = new String[0];
    public int selectedLevel;
    /**
     * Fractional level between 0 and the last index that follows the finger during a drag; the
     * thumb sits exactly on a tick only at whole values.
     */
    public float progress;

    public ResultTextSizeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.primaryColor = resolveThemeColor(context, android.R.attr.textColorPrimary);
        this.secondaryColor = resolveThemeColor(context, android.R.attr.textColorSecondary);
        this.trackColor = context.getColor(2131100413);
        this.valueTextSize = this.dpToPx(18.0f);
        this.smallLabelSize = this.dpToPx(14.0f);
        this.largeLabelSize = this.dpToPx(22.0f);
        this.trackHeight = this.dpToPx(2.0f);
        this.tickHeight = this.dpToPx(11.0f);
        this.thumbRadius = this.dpToPx(16.0f);
        this.textBaselineY = this.dpToPx(21.0f);
        // Vertical layout is fixed in dp: label baseline at 21dp and track center at 55dp, inside
        // the 80dp height that onMeasure asks for.
        this.trackCenterY = this.dpToPx(55.0f);
        this.thumbDrawable = context.getDrawable(2131231027);
        this.setClickable(true);
    }

    /**
     * Falls back to opaque dark grey when the theme lacks the attribute; a value that resolves to
     * a resource reference is read through obtainStyledAttributes, otherwise the resolved data is
     * used directly as the color.
     */
    public static int resolveThemeColor(Context context, int value) {
        TypedValue typedValue = new TypedValue();
        if(!context.getTheme().resolveAttribute(value, typedValue, true)) {
            return 0xFF222222;
        }
        else if(typedValue.resourceId != 0) {
            TypedArray array = context.obtainStyledAttributes(new int[]{value});
            int color = array.getColor(0, 0xFF222222);
            array.recycle();
            return color;
        }

        return typedValue.data;
    }

    /**
     * Both ends are inset by thumbRadius so the thumb at the first or last level stays fully
     * inside the view.
     */
    private float getEndX() {
        return ((float)this.getWidth() - ((float)this.getPaddingRight()) - this.thumbRadius);
    }

    private int getNearestLevel() {
        // Rounds progress and clamps it to the valid indexes: 2.4 gives 2, 2.6 gives 3, and with
        // no labels the result is 0.
        return Math.max(0, Math.min(Math.max(0, this.getStepCount() - 1), Math.round(this.progress)));
    }

    private float getStartX() {
        return ((float)this.getPaddingLeft()) + this.thumbRadius;
    }

    private int getStepCount() {
        return this.labels.length;
    }

    /**
     * Pixel distance between ticks: width 400, no padding and thumbRadius 48 put start at 48 and
     * end at 352, so five labels give 304 / 4 = 76; one label or none gives 0, leaving every tick
     * and the thumb at startX.
     */
    private float getStepWidth() {
        int stepCount = this.getStepCount();
        if(stepCount <= 1) {
            return 0f;
        }

        return (this.getEndX() - this.getStartX()) / ((float)(stepCount - 1));
    }

    public final void setLevel(int level) {
        int stepCount = this.getStepCount();
        // Out-of-range levels are clamped, so 7 with five labels becomes 4, and with no labels any
        // level becomes 0.
        level = Math.max(0, Math.min(Math.max(0, stepCount - 1), level));
        this.selectedLevel = level;
        this.progress = (float)level;
        this.invalidate();
    }

    public final float dpToPx(float value) {
        return TypedValue.applyDimension(1, value, this.getResources().getDisplayMetrics());
    }

    /**
     * Converts a touch x into progress by the step width: with the numbers above, x = 200 gives
     * (200 - 48) / 76 = 2.0, and touches past either end clamp to 0 or the last index.
     */
    public final void moveThumbTo(float x) {
        int stepCount = this.getStepCount();
        if(stepCount <= 1) {
            this.progress = 0f;
        }
        else {
            float stepWidth = this.getStepWidth();
            this.progress = Math.max(0f, Math.min(((float)(stepCount - 1)), (x - this.getStartX()) / stepWidth));
        }

        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int stepCount = this.getStepCount();
        // Without labels there is no entry to show as the centered text, so nothing is drawn.
        if(stepCount == 0) {
            return;
        }

        float startX = this.getStartX();
        float endX = this.getEndX();
        float stepWidth = this.getStepWidth();
        int level = this.getNearestLevel();
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(this.valueTextSize);
        paint.setColor(this.primaryColor);
        // Shows the label of the nearest level, so the text switches during a drag once progress
        // passes a half step.
        canvas.drawText(this.labels[level], (startX + endX) / 2f, this.textBaselineY, paint);
        paint.setColor(this.secondaryColor);
        paint.setTextSize(this.smallLabelSize);
        canvas.drawText("A", startX, this.textBaselineY, paint);
        paint.setTextSize(this.largeLabelSize);
        canvas.drawText("A", endX, this.textBaselineY, paint);
        paint.setColor(this.trackColor);
        RectF rect = this.trackRect;
        float top = this.trackCenterY - this.trackHeight / 2f;
        rect.set(startX, top, endX, this.trackHeight / 2f + this.trackCenterY);
        canvas.drawRoundRect(rect, this.trackHeight / 2f, this.trackHeight / 2f, paint);
        int i = 0;
        while(i < stepCount) {
            float tickX = ((float)i) * stepWidth + startX;
            // Each tick is trackHeight wide and tickHeight tall, centered on the track at its
            // level's x.
            canvas.drawRect(tickX - this.trackHeight / 2f, this.trackCenterY - this.tickHeight / 2f, tickX + this.trackHeight / 2f, this.trackCenterY + this.tickHeight / 2f, paint);
            ++i;
        }

        // Uses the raw progress rather than the rounded level so the thumb moves smoothly under
        // the finger.
        float thumbCenterX = startX + stepWidth * this.progress;
        if(this.thumbDrawable == null) {
            paint.setColor(-1);
            canvas.drawCircle(thumbCenterX, this.trackCenterY, this.thumbRadius, paint);
            return;
        }

        int left = Math.round(thumbCenterX - this.thumbRadius);
        int top1 = Math.round(this.trackCenterY - this.thumbRadius);
        int right = Math.round(thumbCenterX + this.thumbRadius);
        int bottom = Math.round(this.trackCenterY + this.thumbRadius);
        this.thumbDrawable.setBounds(left, top1, right, bottom);
        this.thumbDrawable.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = ((int)this.dpToPx(80f));
        // Width takes the spec size as given; the 80dp height is capped by an AT_MOST spec or
        // replaced by an EXACTLY one.
        this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), View.resolveSize(height, heightMeasureSpec));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A disabled slider, or one without labels, returns false and consumes no touch.
        if(this.isEnabled() && this.getStepCount() != 0) {
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Keeps parent scroll containers from taking over the gesture while the thumb
                    // is dragged; this is undone on up and cancel.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    this.moveThumbTo(event.getX());
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    // Snaps to the nearest level and redraws; saving, refreshing and logging run
                    // only when the snapped level differs from the one held before the gesture.
                    int previousLevel = this.selectedLevel;
                    int newLevel = this.getNearestLevel();
                    this.selectedLevel = newLevel;
                    this.progress = (float)newLevel;
                    this.invalidate();
                    if(previousLevel != newLevel) {
                        ProcessLock listener = this.listener;
                        if(listener != null) {
                            int mode = SettingsAccessor.DEFAULT_INT;
                            // Stores the new level under a preference key, then has the owning
                            // fragment refresh.
                            PreferenceCache.setInt(newLevel, "SP_0025");
                            ((TurntableFragment) listener.owner).refresh();
                            // listener.value is indexed by newLevel, so it needs at least as
                            // many entries as labels.
                            Analytics.logValue("result_text_size223", ((String[]) listener.value)[newLevel]);
                        }
                    }

                    return true;
                }
                case MotionEvent.ACTION_MOVE: {
                    this.moveThumbTo(event.getX());
                    return true;
                }
                case MotionEvent.ACTION_CANCEL: {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    // A cancelled gesture drops the drag and puts the thumb back on the last
                    // committed level without notifying the listener.
                    this.progress = (float)this.selectedLevel;
                    this.invalidate();
                    return true;
                }
                default: {
                    return super.onTouchEvent(event);
                }
            }
        }

        return false;
    }
}
