package theme

import androidx.compose.runtime.o
import androidx.compose.runtime.s_2

/** 标签输入框的光标颜色。 */
val AccentColor: Long = 0xFFFF8A3DL shl 32

object Theme {
    /** 应用主题：在自己的重启组里绘制 content。 */
    @JvmStatic
    fun AppTheme(darkTheme: Boolean, content: androidx.compose.runtime.internal.c_2, composer: o, changed: Int) {
        val c = composer as s_2
        c.R(-1404330412)
        content.invoke(c, changed shr 3 and 14)
        c.r().d = { cc: o, _: Int -> AppTheme(darkTheme, content, cc, changed or 1) }
    }
}

object ThemeColors {
    /** Font size in sp. */
    @JvmStatic
    fun color(sp: Int): Long = a.a_2.x(sp)
}
