// Compose geometry stand-in, compile-only: Offset and Size packed as two floats in a Long.
package geometry

object OffsetUtil {
    @JvmStatic fun x(packed: Long) = Float.fromBits((packed shr 32).toInt())
    @JvmStatic fun y(packed: Long) = Float.fromBits(packed.toInt())
}

object SizeUtil {
    @JvmStatic fun width(packed: Long) = Float.fromBits((packed shr 32).toInt())
    @JvmStatic fun height(packed: Long) = Float.fromBits(packed.toInt())
}
