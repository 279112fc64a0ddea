// Compose UI stand-in: Int.sp, a TextUnit packed as type 1 (sp) above the float bits, and the sp value read back.
package androidx.compose.ui.unit

val Int.sp: Long get() = (1L shl 32) or java.lang.Float.floatToRawIntBits(toFloat()).toLong()

fun spValue(unit: Long) = if (unit ushr 32 == 1L) java.lang.Float.intBitsToFloat(unit.toInt()) else 0f
