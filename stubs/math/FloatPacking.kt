// Compose stand-in, compile-only: two floats packed in a Long.
package math

object FloatPacking {
    @JvmStatic fun pack(a: Float, b: Float) = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL)
}
