package app.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Packs a request's query string into the Base64 "data" parameter.
 */
public final class ParamEncoder {
    private ParamEncoder() {
    }

    public static String encode(String query) throws Exception {
        return Base64.encodeToString(query.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }
}
