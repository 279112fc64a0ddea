// Compose animation-core stand-in, compile-only: the vector, spring and vectorized spec types DispatchHolder names.
package androidx.compose.animation.core

abstract class q_2

interface y_2

class z_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float) : y_2

interface r_2 {
    fun get(index: Int): y_2
}

class p0(damping: Float, stiffness: Float, threshold: q_2) : r_2 {
    private val spec = z_2(damping, stiffness, 0.01f)
    override fun get(index: Int): y_2 = spec
}

interface q0_2 {
    fun a(): Boolean
    fun f(playTime: Long, start: q_2, end: q_2, velocity: q_2): q_2
    fun m(start: q_2, end: q_2, velocity: q_2): q_2
    fun n(playTime: Long, start: q_2, end: q_2, velocity: q_2): q_2
    fun l(start: q_2, end: q_2, velocity: q_2): Long
}
