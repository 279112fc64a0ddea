// androidx.activity Compose stand-in: setContent hosts a composition in the activity's content view.
package androidx.activity.compose

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Root
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

fun ComponentActivity.setContent(parent: Any? = null, content: () -> Unit) {
    val root = Root(FrameLayout(this), content)
    setContentView(root.host)
    lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == Lifecycle.Event.ON_DESTROY) root.dispose() })
    root.compose()
}
