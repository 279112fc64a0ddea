package androidx.appcompat.widget;

/**
 * An ad load error: the source (c), the code (b) and the message (d).
 */
public final class B_2 {
    public final Object c;
    public final int b;
    public final Object d;
    public final int kind;

    public B_2(Object source, int code, String message, int kind) {
        this.c = source;
        this.b = code;
        this.d = message;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "AdError{code=" + b + ", msg=" + d + "}";
    }
}
