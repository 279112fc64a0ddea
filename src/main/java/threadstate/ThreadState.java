package threadstate;

/**
 * Per-thread value ThreadLocalFactory hands out for any type other than 0, 1 and 2.
 */
public final class ThreadState {
}
