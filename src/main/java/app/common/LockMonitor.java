package app.common;

/**
 * Monitor NamedLock synchronizes on while it looks up or adds the lock for a name.
 */
public final class LockMonitor {
    public final int capacity;

    public LockMonitor(int capacity) {
        this.capacity = capacity;
    }
}
