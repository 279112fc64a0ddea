// Compose runtime stand-in, compile-only: a weak reference enqueued when its value is collected.
package refs

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

class TrackedRef(value: Any?, queue: ReferenceQueue<Any?>) : WeakReference<Any?>(value, queue)
