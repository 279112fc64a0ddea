/*
 * Renders the label of one dialog button, and the label depends only on `kind`: 0 shows "删除", 1
 * shows "取消", and every other value shows "确定". Each branch casts the composer to `s_2` and runs
 * the same flag test on `p3`. When that test passes, it calls `L()`. Otherwise it passes its fixed
 * string and the composer to `X1_2.b`.
 */
package com.valroren.dice.activity

import androidx.compose.foundation.layout.J0_2
import androidx.compose.material3.X1_2

/** 对话框按钮文字：kind 0 为“删除”，1 为“取消”，其余为“确定”。 */
class DialogButtonContent(val kind: Int) : (J0_2, androidx.compose.runtime.o, Int) -> Unit {
    /**
     * `p1` is never read. The output is set by `kind` and the `p3` flag test alone, and the method
     * always returns Unit.
     */
    override fun invoke(p1: J0_2, p2: androidx.compose.runtime.o, p3: Int) {
        // Any `kind` other than 0 or 1 falls to the else branch, so for example 2 or -1 shows
        // "确定".
        when (kind) {
            0 -> {
                val composer = p2
                val intValue = p3
                // The cast throws a ClassCastException if the composer passed in is not an `s_2`,
                // so callers must pass that type.
                val slotTable = composer as androidx.compose.runtime.s_2
                // This needs bit 0x10 set and bit 0x01 clear in `p3`, and it also needs `x()` to
                // return true. For example, p3 = 16 gives 16 and 0x11 = 16, so the test holds, but
                // p3 = 17 gives 17 and falls through to the text call.
                if ((intValue and 0x11) == 16 && slotTable.x()) {
                    slotTable.L()
                } else {
                    // The same argument list appears in all three branches and only the string
                    // differs, so a change to one call should be repeated in the other two.
                    X1_2.b(
                        "删除",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                }
            }
            // This branch repeats the flag test from branch 0 unchanged.
            1 -> {
                val composer = p2
                val intValue = p3
                val slotTable = composer as androidx.compose.runtime.s_2
                if ((intValue and 0x11) == 16 && slotTable.x()) {
                    slotTable.L()
                } else {
                    X1_2.b(
                        "取消",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                }
            }
            else -> {
                // The else branch also covers out-of-range kinds and uses the same flag test.
                val composer = p2
                val intValue = p3
                val slotTable = composer as androidx.compose.runtime.s_2
                if ((intValue and 0x11) == 16 && slotTable.x()) {
                    slotTable.L()
                } else {
                    X1_2.b(
                        "确定",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                }
            }
        }
        return Unit
    }
}
