// Compile-only stand-in for AutoScrollHelper's ClampedScroller fields.
package androidx.core.widget;

public class a_2 {
    public long e;
    public long f;
    public long g;
    public float h;
    public int i;
    public float d;

    public float a(long currentTime) {
        return 0f;
    }
}
