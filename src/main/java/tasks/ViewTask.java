package tasks;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.valroren.dice.view.ShakeDiceView;

/**
 * Drag rules of ShakeDiceView (kind 1): only the cup can be picked up, and it moves up and down in
 * its own column inside the view, so lifting it shows the dice underneath.
 */
public final class ViewTask extends ViewDragHelper.Callback {
    public final int kind;
    public final ShakeDiceView view;

    public ViewTask(int kind, ShakeDiceView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return child == view.diceImage;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        return view.diceLeft;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        return Math.max(0, Math.min(top, view.getHeight() - child.getHeight()));
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return view.getHeight() - child.getHeight();
    }
}
