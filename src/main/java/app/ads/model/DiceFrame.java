package app.ads.model;

import android.graphics.Matrix;

/**
 * One die of ThrowDiceView: the face it shows (state, 0 hides it), its points, where it flies
 * from and to, and the matrix it is drawn with.
 */
public class DiceFrame {
    public int points;
    public int state;
    public int x;
    public int y;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
    public int rotation;
    public int totalRotation;
    public Matrix matrix;
}
