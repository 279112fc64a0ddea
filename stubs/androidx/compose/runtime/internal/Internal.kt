// Compose stand-in: rememberComposableLambda.
package androidx.compose.runtime.internal

import androidx.compose.runtime.o

object i {
    /**
     * Builds a fresh c_2 on every call; Compose remembers one.
     */
    @JvmStatic fun b(key: Int, block: Any, c: o) = c_2(key, true, block)
}
