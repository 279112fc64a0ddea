package fingertip;

/**
 * FingertipView's spin over the fingers: a is the number of highlight steps, b the steps done, c the
 * handler, d the step task, e the view.
 */
public final class FingerSpin {
    public int a;
    public int b;
    public Object c;
    public Object d;
    public Object e;
}
