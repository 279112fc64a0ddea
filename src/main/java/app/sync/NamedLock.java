/*
 * Every instance built with the same name shares one in-process ReentrantLock, kept in a static
 * map by name. When clearInternal is true, the instance also gets a ProcessLock created from that
 * name.
 */
package app.sync;

import app.common.LockMonitor;
import core.ProcessLock;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLock {
    public static final LockMonitor $lockCache = new LockMonitor(16);

    public static final LinkedHashMap locks = new LinkedHashMap<>();
    public final ReentrantLock lock; // 线程锁
    public final ProcessLock fileLock;

    public NamedLock(String name, boolean clearInternal) {
        // The lookup and the insert run under one lock, so two threads passing a new name cannot
        // end up with two different locks.
        synchronized ($lockCache) {
            ReentrantLock l = (ReentrantLock) locks.get(name);
            if (l == null) {
                l = new ReentrantLock();
                locks.put(name, l);
            }
            lock = l;
        }

        // When clearInternal is false, fileLock is null and only the thread lock exists.
        if (clearInternal) {
            fileLock = new ProcessLock(name);
        } else {
            fileLock = null;
        }

    }
}
