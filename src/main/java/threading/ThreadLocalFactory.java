/*
 * Supplies each thread's first value according to type: 0 gives a Random, 1 gives a Compose UI
 * dispatcher combined with its frame clock on the thread's Looper, 2 gives a strict HTTP-date
 * formatter in UTC, and any other type gives a new ThreadState. Each thread builds its own
 * instance on its first get, which matters for SimpleDateFormat because it is not thread-safe.
 */
package threading;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidUiDispatcher;

import androidx.core.os.HandlerCompat;

import threadstate.ThreadState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class ThreadLocalFactory extends ThreadLocal {

    public final int type;

    public ThreadLocalFactory(int type) {
        super();
        this.type = type;
    }

    @Override
    public final Object initialValue() {
        switch (type) {
            case 0:
                return new Random();
            case 1:
                Object ignored = AndroidUiDispatcher.m;
                Choreographer instance = Choreographer.getInstance();
                Looper myLooper = Looper.myLooper();
                // Type 1 works only on a thread with a Looper. On any other thread, the first get
                // throws.
                if (myLooper == null) {
                    throw new IllegalStateException("no Looper on this thread");
                }
                Handler handler = HandlerCompat.createAsync(myLooper);
                AndroidUiDispatcher dispatcher = new AndroidUiDispatcher(instance, handler);
                return dispatcher.plus(dispatcher.frameClock);
            case 2:
                Locale US = Locale.US;
                DateFormat DEFAULT = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", US);
                // Non-lenient, so a malformed date such as day 32 fails to parse instead of
                // rolling over into the next month.
                DEFAULT.setLenient(false);
                DEFAULT.setTimeZone(okhttp3.internal.Util.UTC);
                return DEFAULT;
            default:
                return new ThreadState();
        }
    }
}
