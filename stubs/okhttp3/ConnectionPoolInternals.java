// Compile-only stand-in for the private members of OkHttp's connection pool that its inlined cleanup runnable reads
// (TaskRunnable kind 27, which the app never builds): a is the most idle connections kept, b the keep-alive time in
// nanoseconds, d the connections, f whether cleanup runs, a(connection, now) the calls still using a connection.
package okhttp3;

import java.util.ArrayDeque;

public class ConnectionPoolInternals {
    public int a;
    public long b;
    public final ArrayDeque d = new ArrayDeque();
    public boolean f;

    public long a(RealConnectionInternals connection, long now) {
        return 0L;
    }
}
