// OkHttp's Util under its minified name: d closes a socket quietly.
package a5;

import java.net.Socket;

public final class i {
    private i() {
    }

    public static void d(Socket socket) {
        okhttp3.internal.Util.closeQuietly(socket);
    }
}
