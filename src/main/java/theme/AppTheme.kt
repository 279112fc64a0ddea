/*
 * Builds the app's Compose theme: a colour scheme whose primary colour comes from the orange
 * resource is put under P_2.a while the content runs, and the value put returned is written back
 * afterwards. ThemeColors.color turns an Int into an sp unit.
 */
package theme

import androidx.compose.material3.L_2
import androidx.compose.material3.P_2
import androidx.compose.runtime.o
import androidx.compose.runtime.s_2
import androidx.compose.ui.unit.sp
import com.valroren.dice.R

/** 标签输入框的光标颜色。 */
val AccentColor: Long = 0xFFFF8A3DL shl 32

object Theme {
    /** 应用主题：以橙色为主色的配色提供给 content。 */
    @JvmStatic
    fun AppTheme(darkTheme: Boolean, content: androidx.compose.runtime.internal.c_2, composer: o, changed: Int) {
        val c = composer as s_2
        c.R(-1404330412)
        val scheme = L_2()
        scheme.primary = androidx.room.I_2.i(c, R.color.orange_main)
        val outer = c.locals.put(P_2.a, scheme)
        content.invoke(c, changed shr 3 and 14)
        c.locals[P_2.a] = outer
        // Registers a re-run that calls AppTheme again with the same arguments and with the lowest
        // bit of changed set.
        c.r().d = { cc: o, _: Int -> AppTheme(darkTheme, content, cc, changed or 1) }
    }
}

object ThemeColors {
    /** Font size in sp. */
    @JvmStatic
    fun color(sp: Int): Long = sp.sp
}
