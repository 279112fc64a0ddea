/*
 * A drag area for the dice image: touches go to a ViewDragHelper built with a ViewTask callback,
 * and computeScroll advances both that helper's settling and a Scroller that moves the image
 * vertically. onFinishInflate finds the image, onLayout records its resting position in diceLeft
 * and diceTop, and onMeasure compares the bottom padding with the value that would center the
 * image, hiding the children until the two match.
 */
package com.valroren.dice.view;

import app.common.ListScrollRunnable;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import tasks.ViewTask;

import com.valroren.dice.R;

import java.util.WeakHashMap;

import app.view.ViewTagStore;

import androidx.customview.widget.ViewDragHelper;

/**
 * 骰子可拖动区域
 */

public class ShakeDiceView extends RelativeLayout {
    public ImageView diceImage;
    /**
     * 骰子x坐标
     */
    public int diceLeft;
    /**
     * 骰子y坐标
     */
    public int diceTop;
    public final ViewDragHelper dragHelper;
    public final Scroller scroller;

    public ShakeDiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewTask task = new ViewTask(1, this);
        ViewDragHelper dragHelper = ViewDragHelper.create(this, 1.0f, task);
        this.dragHelper = dragHelper;
        scroller = new Scroller(context);
    }

    @Override
    public final void computeScroll() {
        // Keeps redrawing while the drag helper is still settling a released view.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }

        Scroller scroller = this.scroller;
        if (scroller.computeScrollOffset()) {
            // Shifts the image by the gap between its current top and the scroller's y, so each
            // frame it lands exactly on that y.
            int dY = scroller.getCurrY() - diceImage.getTop();
            View view = diceImage;
            WeakHashMap viewStore = ViewTagStore.viewMap;
            view.offsetTopAndBottom(dY);
            invalidate();
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // While onMeasure has drawing switched off, the children are skipped entirely.
        if (!willNotDraw()) {
            super.dispatchDraw(canvas);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        diceImage = findViewById(R.id.iv_dice);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        diceLeft = diceImage.getLeft();
        diceTop = diceImage.getTop();
        Log.d("DiceGameView", "onLayout: " + diceLeft + ", " + diceTop);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (diceImage != null) {
            // Padding that centers the image vertically: a 600px area and a 200px image give 200.
            int padding = (getMeasuredHeight() - diceImage.getMeasuredHeight()) / 2;

            //编辑模式下设置底部padding值
            if (isInEditMode()) {
                setPadding(0, 0, 0, padding);
            }

            if (getPaddingBottom() == padding) {
                setWillNotDraw(false);
            } else {
                // Until the bottom padding equals that value, drawing stays off and a runnable is
                // posted with it; a later measure that finds the padding equal turns drawing back
                // on.
                setWillNotDraw(true);
                post(new ListScrollRunnable(padding, 2, this));
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }
}
