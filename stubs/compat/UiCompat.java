// Minified helpers over served libraries: HandlerCompat.createAsync and CoroutineContext.plus.
package compat;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

import kotlin.coroutines.CoroutineContext;

public final class UiCompat {
    public static Handler createHandler(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }

    /**
     * Returns context with element added, as context.plus(element).
     */
    public static CoroutineContext combine(CoroutineContext element, CoroutineContext context) {
        return context.plus(element);
    }
}
