// Compose UI stand-in: colours packed as ARGB in the high 32 bits, SolidColor.
package androidx.compose.ui.graphics

class b0_2(@JvmField val a: Long)

object G_2 {
    @JvmStatic fun c(argb: Int) = argb.toLong() shl 32
    @JvmStatic fun d(argb: Long) = argb shl 32
}

class x_2(@JvmField val a: Long) {
    companion object { @JvmField val g = 16L }
}

interface z_2 {
    fun d(): Long
}
