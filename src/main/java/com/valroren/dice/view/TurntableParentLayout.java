/*
 * Passes the height from its measure spec to the turntable child before measuring, so the value is
 * in place when the child is measured.
 */
package com.valroren.dice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.valroren.dice.R;

public class TurntableParentLayout extends LinearLayout {
    public TurntableView turntableView;

    public TurntableParentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        turntableView = findViewById(R.id.turntableView);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (turntableView != null) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            // Set before super.onMeasure, because the child is measured inside that call.
            turntableView.parentHeight = size;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
