// Compose UI stand-in: the layout-node setters the composer recognises.
package androidx.compose.ui.node

object q_2 {
    @JvmField val b = Any()
    @JvmField val d = Any()
    @JvmField val e = Any()
    @JvmField val f = Any()
    @JvmField val g = Any()
}

object r_2 {
    @JvmField val c0 = Any()
}
