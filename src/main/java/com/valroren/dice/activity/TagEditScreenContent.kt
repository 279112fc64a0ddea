/*
 * Lays out the body of the tag editor inside the inner padding it receives. It pads the area,
 * fills it with `brush`, and adds fixed margins. It then hands all tag and selection state to
 * `TagFlowContent` through `S_2.a`, which receives spacings of 12 and 14.
 */
package com.valroren.dice.activity

import androidx.compose.foundation.Y0_2
import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.L0_2
import androidx.compose.foundation.layout.S_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.snapshots.z_2
import app.turntable.entity.TagEntity

/** 标签编辑界面的主体内容。 */
class TagEditScreenContent(
    val brush: Y0_2,
    val tags: z_2<TagEntity>,
    val selectedIds: z_2<Long>,
    val onTagToggled: (List<Long>) -> Unit,
    val nameState: n0_2<TagEntity?>,
    val dialogState: n0_2<Boolean>,
) : (A0_2, androidx.compose.runtime.o, Int) -> Unit {
    override fun invoke(p1: A0_2, p2: androidx.compose.runtime.o, p3: Int) {
        val innerPadding = p1
        val composer = p2
        val intValue = p3
        val slotTable = composer as androidx.compose.runtime.s_2
        // `changed` is only derived when bits 6 of `p3` are zero, by ORing in 4 if
        // `f(innerPadding)` is true and 2 otherwise. For example, p3 = 0 with `f` true gives 4,
        // while p3 = 4 is kept as is.
        val changed = if ((intValue and 6) == 0) intValue or (if (slotTable.f(innerPadding)) 4 else 2) else intValue
        // The test needs `changed` and 0x13 to equal 18, so bits 0x10 and 0x02 must be set and
        // 0x01 must be clear. For example, changed = 18 passes only if `x()` is true, but 4 and
        // 0x13 = 0 always draws.
        if ((changed and 0x13) == 18 && slotTable.x()) {
            slotTable.L()
        } else {
            // The inner padding is applied before `brush`, so the brush covers only the padded
            // area.
            val modifier1 = androidx.compose.foundation.o.i(androidx.compose.foundation.layout.b_2.j(L0_2.b, innerPadding), brush)
            // The fixed values 16, 18, 16 and 24 apply on top of the padding and brush modifier.
            val modifier2 = androidx.compose.foundation.layout.b_2.m(modifier1, 16f, 18f, 16f, 24f)

            val columnScope = androidx.compose.foundation.layout.i.a
            val horizontalArrangement = androidx.compose.foundation.layout.h_2.INSTANCE
            // Both `f_2` values wrap the same `h_2.INSTANCE`, with 12 and 14 as their sizes.
            val horizontalArrangement1 = androidx.compose.foundation.layout.f_2(12f, horizontalArrangement)
            val verticalArrangement1 = androidx.compose.foundation.layout.f_2(14f, horizontalArrangement)
            // The content lambda gets the key -1527471479 and captures the shared state holders.
            // Any later change to that lambda should keep this key stable.
            S_2.a(modifier2, horizontalArrangement1, verticalArrangement1, 0, 0, null,
                androidx.compose.runtime.internal.i.b(-1527471479, TagFlowContent(selectedIds, tags, onTagToggled, nameState, dialogState), composer), composer, 1573296, 56)
        }
        return Unit
    }
}
