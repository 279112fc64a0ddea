// Compose key-input stand-in, compile-only: the key event value class and key comparison.
package input

import android.view.KeyEvent

class KeyEventWrapper(@JvmField val event: KeyEvent)

object Keys {
    @JvmStatic fun matches(a: Long, b: Long) = a == b
}
