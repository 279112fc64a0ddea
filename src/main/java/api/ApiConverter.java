package api;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Set on HttpResponseConverter.converter to have the API's encoded "data" fields handled.
 */
public final class ApiConverter {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}
