package androidx.compose.foundation;

/**
 * String joining helpers.
 */
public final class s0_2 {
    private s0_2() {
    }

    public static String f(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static StringBuilder l(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
