package androidx.compose.runtime.snapshots;

/**
 * FingertipView's pick: a is the number of highlight steps, b the steps done, c the handler, d the
 * step task, e the view.
 */
public final class m_2 {
    public int a;
    public int b;
    public Object c;
    public Object d;
    public Object e;
}
