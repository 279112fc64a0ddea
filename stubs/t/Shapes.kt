// Compose foundation stand-in: CornerSize and RoundedCornerShape.
package t

class b_2(@JvmField val dp: Float, @JvmField val percent: Boolean = false)

class d_2(@JvmField val tl: b_2, @JvmField val tr: b_2, @JvmField val br: b_2, @JvmField val bl: b_2) {
    fun radii(heightDp: Float, density: Float): FloatArray {
        val r = listOf(tl, tr, br, bl).map { (if (it.percent) it.dp * heightDp / 100f else it.dp) * density }
        return floatArrayOf(r[0], r[0], r[1], r[1], r[2], r[2], r[3], r[3])
    }
}

object e_2 {
    @JvmStatic fun a(percent: Int) = b_2(percent.toFloat(), true).let { d_2(it, it, it, it) }
}
