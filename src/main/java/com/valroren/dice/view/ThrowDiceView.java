/*
 * Draws up to six dice faces, each placed and rotated by the Matrix held in its DiceFrame. With
 * needsLayout set, onDraw stacks the first diceCount dice in a centered column and hides the rest.
 * A running Scroller drives computeScroll instead, which moves every frame from its from point
 * toward its to point while turning it by totalRotation. onSizeChanged sets each start just below
 * the bottom edge and the end x values in a centered row.
 */
package com.valroren.dice.view;

import app.ads.model.DiceFrame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

public class ThrowDiceView extends View {
    public static final int[] diceFaceIds = new int[]{
            2131230897, 2131230898, 2131230899,
            2131230900, 2131230901, 2131230902
    };
    public final Bitmap[] faceBitmaps;
    /**
     * One frame per face; a frame's state is the face number it shows, 1 to 6, and 0 means it is
     * not drawn.
     */
    public final DiceFrame[] diceStates;
    /**
     * 骰子宽度
     */
    public final int faceWidth;
    /**
     * 骰子高度
     */
    public final int faceHeight;
    /**
     * 显示的骰子数量
     */
    public int diceCount;
    public final Scroller scroller;
    /**
     *是否需要重新排布骰子
     */
    public boolean needsLayout;

    public ThrowDiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        diceCount = 0;
        needsLayout = false;
        Scroller scroller = new Scroller(context, new DecelerateInterpolator());
        this.scroller = scroller;
        this.faceBitmaps = new Bitmap[6];
        this.diceStates = new DiceFrame[6];
        for (int i = 0; i < 6; ++i) {
            this.faceBitmaps[i] = BitmapFactory.decodeResource(this.getResources(), ThrowDiceView.diceFaceIds[i]);
            DiceFrame frame = new DiceFrame();
            frame.state = 0;
            frame.matrix = new Matrix();
            this.diceStates[i] = frame;
        }

        // All layout and pivot math uses the size of the first face.
        this.faceWidth = this.faceBitmaps[0].getWidth();
        this.faceHeight = this.faceBitmaps[0].getHeight();
        if (isInEditMode()) {
            this.diceCount = 5;
            this.needsLayout = true;
            this.invalidate();
        }

    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        Scroller scroller = this.scroller;
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            int startY = scroller.getStartY();
            int finalY = scroller.getFinalY();
            // Progress is the distance from the start divided by finalY: startY 0, finalY 1000 and
            // currY 250 give 0.25.
            float fraction = (float) (currY - startY) * 1.0f / ((float) finalY);
            for (DiceFrame frame : diceStates) {
                frame.x =
                        frame.fromX + ((int) ((float) (frame.toX - frame.fromX) * fraction));
                frame.y =
                        frame.fromY + ((int) ((float) (frame.toY - frame.fromY) * fraction));
                frame.rotation = (int) ((float) frame.totalRotation * fraction);
                float pivotX = ((float) (this.faceWidth / 2));
                float pivotY = ((float) (this.faceHeight / 2));
                // Rotating about the face center before translating makes each die spin in place
                // while it travels.
                frame.matrix.reset();
                frame.matrix.postTranslate(frame.x, frame.y);
                frame.matrix.preRotate(frame.rotation, pivotX, pivotY);
            }

            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int i;
        if (this.needsLayout) {
            // Top of a vertically centered column: height 1000, face height 100 and five dice give
            // 250, so the die at index 2 sits at y 450.
            int top = (this.getHeight() - this.faceHeight * this.diceCount) / 2;
            for (i = 0; i < this.diceStates.length; ++i) {
                DiceFrame frame = this.diceStates[i];
                if (i < this.diceCount) {
                    // Die i shows face i + 1, and frames past diceCount are switched off.
                    frame.state = i + 1;
                    frame.x = (this.getWidth() - this.faceWidth) / 2;
                    frame.y = top + this.faceHeight * i;
                    float pivotX = ((float) (this.faceWidth / 2));
                    float pivotY = ((float) (this.faceHeight / 2));
                    frame.matrix.reset();
                    frame.matrix.postTranslate(frame.x, frame.y);
                    frame.matrix.preRotate(frame.rotation, pivotX, pivotY);
                }
                else {
                    frame.state = 0;
                }
            }

            this.needsLayout = false;
        }

        for (i = 0; i < this.diceStates.length; ++i) {
            DiceFrame frame = this.diceStates[i];
            if (frame.state > 0) {
                // Subtracting one from the face number gives the index of its bitmap.
                canvas.drawBitmap(this.faceBitmaps[frame.state - 1], frame.matrix, null);
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < this.diceStates.length; ++i) {
            DiceFrame frame = this.diceStates[i];
            Bitmap bitmap = this.faceBitmaps[i];
            // Each die starts horizontally centered and one face height below the bottom edge.
            frame.fromX = this.getMeasuredWidth() / 2 - bitmap.getWidth() / 2;
            frame.fromY = this.getMeasuredHeight() + bitmap.getHeight();
            // The end points form one centered row of six: width 1200 and face width 100 give x =
            // 300 + 100 * i.
            frame.toX = (w - bitmap.getWidth() * this.faceBitmaps.length) / 2 +
                    bitmap.getWidth() * i;
            // One full turn over the course of the throw.
            frame.totalRotation = 360;
        }

    }
}
