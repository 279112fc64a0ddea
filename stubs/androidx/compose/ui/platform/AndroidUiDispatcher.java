// Compose's AndroidUiDispatcher, thin stand-in: posts work to its Handler; frameClock is the context element it is
// paired with. ThreadLocalFactory's type 1 names it, no job reaches that case.
package androidx.compose.ui.platform;

import android.os.Handler;
import android.view.Choreographer;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AndroidUiDispatcher extends CoroutineDispatcher {
    public static final Object m = new Object();

    public final Choreographer choreographer;
    public final Handler handler;
    public final CoroutineContext frameClock = EmptyCoroutineContext.INSTANCE;

    public AndroidUiDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        handler.post(block);
    }
}
