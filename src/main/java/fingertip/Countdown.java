package fingertip;

import android.os.Handler;

import tasks.TaskRunnable;

/**
 * FingertipView's 3-2-1 countdown: a is the number shown next, b the handler it ticks on, c the
 * tick task, d the view.
 */
public final class Countdown {
    public int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public Countdown(Object view, Handler handler) {
        this.d = view;
        this.b = handler;
        this.c = new TaskRunnable(0, this);
    }
}
