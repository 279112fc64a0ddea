// Compose animation stand-in, compile-only: the enter-transition holder DispatchHolder builds.
package androidx.compose.animation

object h_2 {
    @JvmField val a = Any()
}

class f_2(@JvmField val a: Any?, @JvmField val b: Any?)
