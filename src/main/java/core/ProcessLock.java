package core;

/**
 * Holds what a callback needs later: owner and value, with kind telling the users apart. The
 * one-argument form keeps a single value (a lock name or a text field).
 */
public final class ProcessLock {
    public final int kind;
    public final Object owner;
    public Object value;
    public final boolean flag;

    public ProcessLock(int kind, Object owner, Object value, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.flag = flag;
    }

    public ProcessLock(Object value) {
        this(0, null, value, false);
    }
}
