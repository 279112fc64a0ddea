// Compose's AndroidComposeView, compile-only stand-in for TaskRunnable's hover-replay case (the app sets no such view).
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class J_2 extends View {
    public MotionEvent p0_2;
    public long q0;

    public J_2(Context context) {
        super(context);
    }

    /**
     * Sends a copy of event with the given action and time to this view again.
     */
    public final void F(MotionEvent event, int action, long eventTime, boolean forceHover) {
        MotionEvent copy = MotionEvent.obtain(event.getDownTime(), eventTime, action, event.getX(),
                event.getY(), event.getMetaState());
        if (action == MotionEvent.ACTION_HOVER_MOVE || forceHover) {
            dispatchGenericMotionEvent(copy);
        } else {
            dispatchTouchEvent(copy);
        }
        copy.recycle();
    }
}
