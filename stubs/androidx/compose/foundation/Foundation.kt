// Compose foundation stand-in: background, clickable, combinedClickable, scroll state and border modifiers.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.n_2
import androidx.compose.runtime.s_2
import androidx.compose.ui.graphics.b0_2

class Y0_2

class BorderModifierNodeElement(width: Float, brush: b0_2, shape: RoundedCornerShape) :
    androidx.compose.ui.o(listOf(arrayOf("border", width, brush.a, shape)))

object o {
    @JvmStatic fun b(m: androidx.compose.ui.o, color: Long, shape: RoundedCornerShape) = m.with("bg", color, shape)
    @JvmStatic fun e(m: androidx.compose.ui.o, enabled: Boolean, label: String?, onClick: Function0<*>, mask: Int) =
        if (mask and 1 == 0 && !enabled) m else m.with("click", onClick)
    @JvmStatic fun f(m: androidx.compose.ui.o, source: MutableInteractionSource?, onLongClick: Function0<*>, onClick: Function0<*>) =
        m.with("cclick", onLongClick, onClick)
    @JvmStatic fun g(c: androidx.compose.runtime.o): Y0_2 {
        c as s_2
        var v = c.G()
        if (v === n_2.a) { v = Y0_2(); c.Y(v) }
        return v as Y0_2
    }
    @JvmStatic fun i(m: androidx.compose.ui.o, state: Y0_2) = m.with("scroll", state)
}

object s0_2 {
    @JvmStatic fun r(hash: Int, c: s_2, h: Int, block: Any?) { c.Y(hash) }
    @JvmStatic fun f(a: String?, b: String?, c: String?): String = a + b + c
    @JvmStatic fun l(i: Int, a: String?, b: String?): StringBuilder = StringBuilder().append(a).append(i).append(b)
    @JvmStatic fun s(v1: Int, map: java.util.HashMap<Any?, Any?>, k1: Int, v2: Int, k2: Int) { map[k1] = v1; map[k2] = v2 }
}
