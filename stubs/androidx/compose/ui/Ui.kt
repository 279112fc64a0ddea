// Compose UI stand-in: Modifier as a list of elements applied to an Android view, alignments, materialize.
package androidx.compose.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Y0_2
import androidx.compose.foundation.shape.RoundedCornerShape

open class o(@JvmField val e: List<Array<Any?>> = emptyList()) {
    fun d(other: o) = o(e + other.e)
    fun with(vararg x: Any?) = o(e + listOf(arrayOf(*x)))

    /** Applies size, padding, shape, background, border and clicks to the view. */
    @Suppress("UNCHECKED_CAST")
    fun apply(v: View) {
        val dp = v.resources.displayMetrics.density
        val lp = v.layoutParams ?: ViewGroup.MarginLayoutParams(-2, -2)
        val pad = FloatArray(4)
        var shape: RoundedCornerShape? = null
        var bg: Long? = null
        var border: Array<Any?>? = null
        var hDp = 0f
        for (x in e) when (x[0]) {
            "h" -> { hDp = x[1] as Float; lp.height = (hDp * dp).toInt() }
            "fw" -> lp.width = -1
            "fs" -> { lp.width = -1; lp.height = -1 }
            "pad" -> for (k in 0..3) pad[k] += x[k + 1] as Float
            "clip" -> shape = x[1] as RoundedCornerShape
            "bg" -> { bg = x[1] as Long; shape = x[2] as RoundedCornerShape }
            "border" -> { border = x; shape = x[3] as RoundedCornerShape }
            "click" -> v.setOnClickListener { (x[1] as () -> Any?)() }
            "cclick" -> {
                v.setOnLongClickListener { (x[1] as () -> Any?)(); true }
                v.setOnClickListener { (x[2] as () -> Any?)() }
            }
        }
        v.layoutParams = lp
        v.setPadding((pad[0] * dp).toInt(), (pad[1] * dp).toInt(), (pad[2] * dp).toInt(), (pad[3] * dp).toInt())
        if (bg != null || border != null) {
            val d = GradientDrawable()
            d.setColor(argb(bg ?: 0L))
            shape?.let { d.cornerRadii = it.radii(hDp, dp) }
            border?.let { d.setStroke(((it[1] as Float) * dp).toInt(), argb(it[2] as Long)) }
            v.background = d
        }
    }

    companion object {
        @JvmField val a = o()
        @JvmStatic fun argb(c: Long) = (c ushr 32).toInt()
        @JvmStatic fun scroll(m: o?): Y0_2? = m?.e?.firstOrNull { it[0] == "scroll" }?.get(1) as Y0_2?
    }
}

object b_2 {
    @JvmField val d = 0x800013
    @JvmField val e = 0x11
}

object a_2 {
    /**
     * Returns the modifier unchanged; Compose's materialize expands composed elements.
     */
    @JvmStatic fun c(c: androidx.compose.runtime.o, m: o) = m
}
