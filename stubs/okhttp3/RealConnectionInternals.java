// Compile-only stand-in for the private members of OkHttp's RealConnection that the pool's cleanup reads: c is its
// socket, l the time it went idle in nanoseconds.
package okhttp3;

import java.net.Socket;

public class RealConnectionInternals {
    public Socket c;
    public long l;
}
