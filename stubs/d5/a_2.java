// Compile-only stand-in for the fields of OkHttp's RealConnection under its minified name.
package d5;

import java.net.Socket;

public class a_2 {
    public Socket c;
    public long l;
}
