// Compose UI stand-in, compile-only: the Compose host view's last motion event, its time and the simulated-event replay.
package androidx.compose.ui.platform

import android.content.Context
import android.view.MotionEvent
import android.view.View

open class J_2(context: Context) : View(context) {
    @JvmField var p0_2: MotionEvent? = null
    @JvmField var q0: Long = 0L

    open fun F(event: MotionEvent, action: Int, eventTime: Long, forceHover: Boolean) {}
}
