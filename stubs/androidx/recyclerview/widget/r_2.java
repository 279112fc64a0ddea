// Compile-only stand-in for ItemTouchHelper's RecoverAnimation fields.
package androidx.recyclerview.widget;

public class r_2 {
    public g0_2 e;
    public float m;
}
