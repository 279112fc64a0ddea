package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Turns a Base64 "data" field of an API answer back into its text.
 */
public final class ResponseDecoder {
    private ResponseDecoder() {
    }

    public static String decode(String data) throws Exception {
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
