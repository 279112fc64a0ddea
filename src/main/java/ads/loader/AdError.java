package ads.loader;

/**
 * An ad load error: the source, the code and the message.
 */
public final class AdError {
    public final Object source;
    public final int code;
    public final String message;
    public final int kind;

    public AdError(Object source, int code, String message, int kind) {
        this.source = source;
        this.code = code;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", msg=" + message + "}";
    }
}
