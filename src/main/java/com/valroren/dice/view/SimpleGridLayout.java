/*
 * A ViewGroup that arranges its children in rows of five, left to right, with equal column widths
 * and a small gap between columns and rows. onMeasure sizes each child to the column width and
 * sums the row heights into contentHeight. onLayout then uses that height to center the block of
 * rows vertically within the padding.
 */
package com.valroren.dice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SimpleGridLayout extends ViewGroup {
    /**
     * 每行显示的视图数量
     */
    public final int columnCount;
    /**
     * 间距
     */
    public final int spacing;
    /**
     * 内容高度
     */
    public int contentHeight;

    public SimpleGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.columnCount = 5;
        // Two dp cut to whole pixels, so at density 2 the gap is 4px.
        this.spacing = (int) (getResources().getDisplayMetrics().density * 2.0f);
    }

    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(-2, -2);
    }

    @Override
    public final LayoutParams generateLayoutParams(LayoutParams layoutParams) {
        return new MarginLayoutParams(layoutParams);
    }

    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int totalHeight = 0;
        int currentX = getPaddingLeft();
        // The starting y centers the content; when the content is taller than the space, the
        // offset goes negative and rows begin above the top padding.
        int currentY = getPaddingTop() + (getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - this.contentHeight) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int spacing = this.spacing;
            // The first child of each new row goes back to the left edge and moves down by the
            // tallest child of the previous row plus the gap.
            if (i != 0 && i % this.columnCount == 0) {
                currentX = getPaddingLeft();
                currentY = currentY + totalHeight + spacing;
                totalHeight = 0;
            }
            child.layout(currentX, currentY, currentX + childWidth, currentY + childHeight);
            currentX = currentX + childWidth + spacing;
            totalHeight = Math.max(totalHeight, child.getMeasuredHeight());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int columns = this.columnCount;
        int lastColumn = columns - 1;
        int spacing = this.spacing;
        // Five equal columns share the width left after four gaps and the padding: width 1000, gap
        // 4 and no padding give (1000 - 16) / 5 = 196, with the remainder lost to integer
        // division.
        int childWidth = (width - lastColumn * spacing - getPaddingLeft() - getPaddingRight()) / columns;
        int y = 0;
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            int currentColumn = i % columns;
            if (currentColumn == 0 && i != 0) {
                y += spacing;
            }
            View child = getChildAt(i);
            LayoutParams layoutParams = child.getLayoutParams();
            child.measure(
                    MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, layoutParams.height));
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
            // A row's height is added once its last column or the last child is measured; seven
            // children of height 50 with gap 4 give 50 + 4 + 50 = 104.
            if (currentColumn == lastColumn || i == getChildCount() - 1) {
                y += maxChildHeight;
                maxChildHeight = 0;
            }
        }
        this.contentHeight = y;
        // An exact height spec is kept; otherwise the height is the content plus vertical padding.
        setMeasuredDimension(width, heightMode == MeasureSpec.EXACTLY ? height : getPaddingTop() + y + getPaddingBottom());
    }
}
