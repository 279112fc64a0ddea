/*
 * Unchecked exception that carries a message and the cause it wraps.
 */
package app.compose.util;

public final class ComposeStateException extends RuntimeException {
    public static final int $stable = 0;

    public ComposeStateException(String message, Throwable cause) {
        super(message, cause);
    }
}
