// Compile-only stand-in for RecyclerView's FastScroller fields.
package androidx.recyclerview.widget;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

public class k_2 {
    public int A;
    public ValueAnimator z;
    public Drawable c;
    public Drawable d;
    public RecyclerView s;
}
