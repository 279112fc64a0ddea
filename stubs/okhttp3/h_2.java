// Compile-only stand-in for the fields of OkHttp's connection pool read by its inlined cleanup runnable.
package okhttp3;

import java.util.ArrayDeque;

public class h_2 {
    public int a;
    public long b;
    public final ArrayDeque d = new ArrayDeque();
    public boolean f;

    public long a(d5.a_2 connection, long now) {
        return 0L;
    }
}
