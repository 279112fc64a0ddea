// Compile-only stand-in for ViewCompat's static view map under its minified name.
package u0;

import java.util.WeakHashMap;

public final class Q_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private Q_2() {
    }
}
