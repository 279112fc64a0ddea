package fingertip;

/**
 * One finger on FingertipView: where it is, which pointer it follows and its colour.
 */
public final class Finger {
    public float x;
    public float y;
    public final int pointerId;
    public int color;

    public Finger(float x, float y, int pointerId) {
        this.x = x;
        this.y = y;
        this.pointerId = pointerId;
    }
}
