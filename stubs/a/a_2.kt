// Compose UI stand-in: Int.sp, a TextUnit packed as type 1 (sp) above the float bits.
package a

object a_2 {
    @JvmStatic fun x(sp: Int) = (1L shl 32) or java.lang.Float.floatToRawIntBits(sp.toFloat()).toLong()
    @JvmStatic fun sp(unit: Long) = if (unit ushr 32 == 1L) java.lang.Float.intBitsToFloat(unit.toInt()) else 0f
}
