/*
 * Counts nested blocks under the instance lock. tryBlock adds one unless disabled is set and
 * reports whether it did, and pop removes one, throwing IllegalStateException once the count drops
 * below zero.
 */
package app.sync;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class BlockingGuard {
    public BlockingGuard(Function0 config) {
    }

    public final AtomicInteger blockCount = new AtomicInteger(0);
    public final AtomicBoolean disabled = new AtomicBoolean(false);

    public final boolean tryBlock() {
        synchronized (this) {
            // Once disabled is set, tryBlock returns false and leaves the count unchanged.
            if (disabled.get()) return false;
            blockCount.incrementAndGet();
            return true;
        }
    }

    public final void pop() {
        synchronized (this) {
            blockCount.decrementAndGet();
            // The count is lowered before the check, so when an unbalanced call throws, the count
            // is already negative.
            if (blockCount.get() < 0)
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
        }
    }
}
