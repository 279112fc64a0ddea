package app.utils;

import net.ResultHandler;

/**
 * Hands a request's result (success) or its error to the handler, on the thread that runs it.
 */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final ResultHandler handler;
    public final Object value;
    public final boolean success;

    public CallbackRunnable(int kind, ResultHandler handler, Object value, boolean success) {
        this.kind = kind;
        this.handler = handler;
        this.value = value;
        this.success = success;
    }

    @Override
    public void run() {
        if (success) {
            handler.onSuccess(value);
        } else {
            handler.onError((Exception) value);
        }
    }
}
