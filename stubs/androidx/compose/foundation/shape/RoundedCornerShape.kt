// Compose foundation stand-in: CornerSize (in dp, or in percent of the height) and RoundedCornerShape.
package androidx.compose.foundation.shape

class CornerSize(@JvmField val dp: Float, @JvmField val percent: Boolean = false)

class RoundedCornerShape(
    @JvmField val topStart: CornerSize,
    @JvmField val topEnd: CornerSize,
    @JvmField val bottomEnd: CornerSize,
    @JvmField val bottomStart: CornerSize,
) {
    fun radii(heightDp: Float, density: Float): FloatArray {
        val r = listOf(topStart, topEnd, bottomEnd, bottomStart).map { (if (it.percent) it.dp * heightDp / 100f else it.dp) * density }
        return floatArrayOf(r[0], r[0], r[1], r[1], r[2], r[2], r[3], r[3])
    }
}

fun RoundedCornerShape(percent: Int) = CornerSize(percent.toFloat(), true).let { RoundedCornerShape(it, it, it, it) }
