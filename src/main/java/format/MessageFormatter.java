/*
 * Stateless helpers for string concatenation, a single-entry map and linear interpolation.
 */
package format;

import java.util.HashMap;

/** Small string and number helpers shared by several classes. */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String format(long value, String prefix) {
        return prefix + value;
    }

    /**
     * Mutates the caller's builder and returns its whole text, not just the part appended here.
     */
    public static String appendLast(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static HashMap hashMapOf(Object key, Object value) {
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Base need not equal start: end 10, start 2, fraction 0.5 and base 2 give 8 × 0.5 + 2 = 6.
     */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
