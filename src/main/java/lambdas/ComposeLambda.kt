/*
 * Builds small fixed Compose pieces on a raw composer. Box opens a node, stores a value derived
 * from the alignment and the modifier on it, emits the children and closes it. ComposeLambda picks
 * its piece by kind, and any kind other than 2 and 3 draws a pill-shaped bar inside a padded Box.
 */
package lambdas

import androidx.compose.foundation.layout.L0_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.X1_2
import androidx.compose.runtime.s_2
import androidx.compose.ui.node.q_2
import androidx.compose.ui.unit.sp

/** A Box: a layout node whose children are placed with the given alignment. */
fun Box(c: s_2, modifier: androidx.compose.ui.o, alignment: Int, content: () -> Unit) {
    c.S()
    if (c.O) c.l(q_2.b) else c.b0()
    androidx.compose.runtime.d_2.N(q_2.f, c, androidx.compose.foundation.layout.n_2.e(alignment, false))
    androidx.compose.runtime.d_2.N(q_2.d, c, modifier)
    // Children are emitted after the node's values are stored and before c.p(true) closes it, so
    // they nest inside this Box.
    content()
    c.p(true)
}

/** 标签页的固定小部件：2 为标题，3 为返回图标，4 为底部弹层的拖动条。 */
class ComposeLambda(val kind: Int) : (androidx.compose.runtime.o, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.o, changed: Int) {
        val c = composer as s_2
        when (kind) {
            2 -> X1_2.b("选择标签", null, 0L, 18.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131062)
            3 -> X1_2.b("←", null, 0L, 22.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131062)
            else -> Box(c, androidx.compose.foundation.layout.b_2.l(L0_2.a, 0f, 11f, 1), androidx.compose.ui.b_2.e) {
                // The 50 is a percentage, so the bar gets fully rounded ends.
                val shape = RoundedCornerShape(50)
                // The ARGB literal is shifted into the upper 32 bits, which is where Compose keeps
                // an sRGB colour in its packed long.
                val bar = androidx.compose.foundation.o.b(androidx.compose.ui.draw.h_2.a(L0_2.b(androidx.compose.ui.o.a, 4f), shape), 0xFFCCCCCCL shl 32, shape)
                Box(c, androidx.compose.foundation.layout.b_2.l(bar, 18f, 0f, 2), androidx.compose.ui.b_2.e) {}
            }
        }
    }
}
