/*
 * Draws the new-tag bottom sheet: a title, a rounded input box and a confirm button, in that
 * order. The same name state is given to both the field slot and the button's action, and only
 * that action receives onSubmit.
 */
package com.valroren.dice.activity

import androidx.compose.foundation.layout.L0_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.X1_2
import androidx.compose.material3.p1_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.s_2
import androidx.compose.ui.unit.sp
import lambdas.Box

/** 新建标签底部弹层的内容：标题、名称输入框和“确定”按钮。 */
class NewTagSheetContent(
    val textColor: Long,
    val fieldColor: Long,
    val name: n0_2<String>,
    val onSubmit: (String) -> Unit,
) : (Any?, androidx.compose.runtime.o, Int) -> Unit {
    override fun invoke(scope: Any?, composer: androidx.compose.runtime.o, changed: Int) {
        val c = composer as s_2
        val title = androidx.compose.foundation.layout.b_2.m(androidx.compose.ui.o.a, 20f, 4f, 20f, 14f)
        X1_2.b("新建标签", title, textColor, 18.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131056)
        Box(c, androidx.compose.foundation.layout.b_2.l(L0_2.a, 20f, 0f, 2), androidx.compose.ui.b_2.d) {
            // The Int form of RoundedCornerShape takes a percentage, so the corners are 10 percent
            // of the field's size.
            val shape = RoundedCornerShape(10)
            // The same shape object goes to both modifier calls, so the fieldColor fill shares the
            // field's rounded corners.
            val field = androidx.compose.foundation.o.b(androidx.compose.ui.draw.h_2.a(L0_2.b(L0_2.a, 48f), shape), fieldColor, shape)
            Box(c, field, androidx.compose.ui.b_2.d) { TagEditSlot(name, textColor).invoke(c, 0) }
        }
        // Gravity.END puts the confirm button at the trailing side of its box.
        Box(c, androidx.compose.foundation.layout.b_2.m(L0_2.a, 8f, 8f, 8f, 0f), android.view.Gravity.END) {
            p1_2.e(StateSetterAction(onSubmit, name, 1) as () -> Unit, null, false, null, null, null, null, null,
                ComposableSingletons.ConfirmLabelLambda, c, 805306368, 510)
        }
    }
}
