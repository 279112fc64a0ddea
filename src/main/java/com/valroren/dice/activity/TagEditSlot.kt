/*
 * Draws one of two pieces of content, chosen by the constructor used. The `(state, color)`
 * constructor gives kind 0: a text field over a string state, with a fixed placeholder shown while
 * the string is empty. The `(onClick, color)` constructor gives kind 1: a `p1_2.e` button that
 * calls the callback. `captured` holds whichever value was passed, and `invoke` casts it back by
 * kind. Both kinds cache their callback wrapper through `G()`/`Y()` and rebuild it only when the
 * captured value changes.
 */
package com.valroren.dice.activity

import androidx.compose.foundation.layout.L0_2
import androidx.compose.foundation.s0_2
import androidx.compose.material3.X1_2
import androidx.compose.material3.p1_2
import androidx.compose.runtime.n0_2
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.text.G0_2
import androidx.compose.ui.unit.sp
import theme.AccentColor

/** 标签名称输入框（kind 0）或文字按钮（kind 1）的可组合内容。 */
class TagEditSlot : (androidx.compose.runtime.o, Int) -> Unit {
    /**
     * Only 0 or 1 is set, and `invoke` treats any non-zero value as the button kind.
     */
    val kind: Int
    /**
     * For kind 0 this is an `n0_2<String>`, and for kind 1 it is a `() -> Unit`. The constructors
     * pair these with the matching kind, so the casts in `invoke` agree.
     */
    val captured: Any
    /**
     * For kind 0 this is the typed text color, and for kind 1 it is the second argument to `C_2.a`
     * when building button colors.
     */
    val textColor: Long

    constructor(state: n0_2<String>, color: Long) {
        kind = 0
        textColor = color
        captured = state
    }

    constructor(onClick: () -> Unit, color: Long) {
        kind = 1
        captured = onClick
        textColor = color
    }

    override fun invoke(p1: androidx.compose.runtime.o, p2: Int) {
        when (kind) {
            0 -> {
                val composer = p1
                val slotTable = p1 as androidx.compose.runtime.s_2
                // The low two bits of `p2` must equal 2. For example, p2 = 2 passes when `x()` is
                // true, but p2 = 3 or 0 always draws.
                if ((p2 and 3) == 2 && slotTable.x()) {
                    slotTable.L()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.l(L0_2.b, 14f, 0.0f, 2)
                    val boxLevel = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.d, false)
                    val compositeKeyHash = slotTable.P
                    val localMap = slotTable.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    androidx.compose.ui.node.r_2.c0
                    val nodeFactory = androidx.compose.ui.node.q_2.b
                    slotTable.S()
                    // `O` chooses between `l(nodeFactory)` and `b0()`, and the three `N` calls
                    // below run either way.
                    if (slotTable.O) {
                        slotTable.l(nodeFactory)
                    } else {
                        slotTable.b0()
                    }
                    androidx.compose.runtime.d_2.N(androidx.compose.ui.node.q_2.f, composer, boxLevel)
                    androidx.compose.runtime.d_2.N(androidx.compose.ui.node.q_2.e, composer, localMap)
                    val blockInvoke = androidx.compose.ui.node.q_2.g
                    // `s0_2.r` runs only when `O` is true or `G()` differs from the hash read at
                    // 281.
                    if (slotTable.O || slotTable.G() != compositeKeyHash) {
                        s0_2.r(compositeKeyHash, slotTable, compositeKeyHash, blockInvoke)
                    }
                    androidx.compose.runtime.d_2.N(androidx.compose.ui.node.q_2.d, composer, materialized)
                    val state = captured as n0_2<*>
                    // Only a zero-length string shows the placeholder. A single space " " has
                    // length 1, so no placeholder appears, because the value is not trimmed here.
                    if ((state.getValue() as String).length == 0) {
                        // The two branches open groups with different keys, -198277071 and
                        // -213615964, and both are closed by the same `p(false)` below.
                        slotTable.Q(-198277071)
                        // The placeholder uses the same 17.sp size as `textStyle` at 332, so the
                        // hint and the typed text share a size.
                        X1_2.b(
                            "请输入标签名称",
                            null,
                            androidx.compose.ui.graphics.G_2.d(4288256409L),
                            17.sp,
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
                            3462,
                            0,
                            131058,
                        )
                    } else {
                        slotTable.Q(-213615964)
                    }
                    slotTable.p(false)
                    // The value is read again here so that the field always gets the current
                    // string, whichever branch ran.
                    val value = state.getValue() as String
                    val defaultStyle = G0_2.d
                    val fontSize = 17.sp
                    val textStyle = G0_2(textColor, fontSize, null, 0L, 0, 0L, 16777212)
                    val cursorBrush = b0_2(AccentColor)
                    val fillModifier = L0_2.a
                    val changed = slotTable.f(state)
                    var onValueChange = slotTable.G()
                    // A new `ActionDispatcher(6, state)` is stored only when `f(state)` is true or
                    // `G()` returns `n_2.a`. Otherwise the cached dispatcher from `G()` is reused.
                    if (changed || onValueChange == androidx.compose.runtime.n_2.a) {
                        onValueChange = db.ActionDispatcher(6, state)
                        slotTable.Y(onValueChange)
                    }
                    // The field gets `L0_2.a`, the style built from `textColor`, and a cursor
                    // brush in `AccentColor`.
                    androidx.compose.foundation.text.k_2.a(
                        value,
                        onValueChange as (String) -> Unit,
                        fillModifier,
                        false,
                        false,
                        textStyle,
                        null,
                        null,
                        true,
                        0,
                        0,
                        null,
                        null,
                        null,
                        cursorBrush,
                        null,
                        composer,
                        100663680,
                        0,
                        48856,
                    )
                    // `p(true)` pairs with the `S()` call at 286 and closes the section opened
                    // there.
                    slotTable.p(true)
                }
            }
            else -> {
                val slotTable = p1 as androidx.compose.runtime.s_2
                if ((p2 and 3) == 2 && slotTable.x()) {
                    slotTable.L()
                } else {
                    // The callback is compared with `f` on each pass, so a new lambda instance
                    // replaces the cached `NestedAction`.
                    val callback = captured as () -> Unit
                    val changed = slotTable.f(callback)
                    var nextValue = slotTable.G()
                    // This uses the same caching rule as kind 0, with `NestedAction(1, callback)`
                    // as the cached value.
                    if (changed || nextValue == androidx.compose.runtime.n_2.a) {
                        nextValue = NestedAction(1, callback)
                        slotTable.Y(nextValue)
                    }
                    // The content argument is always `CancelLabelLambda`, and only the click
                    // action and `textColor` vary between instances.
                    p1_2.e(
                        nextValue as () -> Unit,
                        null,
                        false,
                        null,
                        androidx.compose.material3.C_2.a(androidx.compose.material3.D_2.b(slotTable), textColor),
                        null,
                        null,
                        null,
                        ComposableSingletons.CancelLabelLambda,
                        slotTable,
                        805306368,
                        494,
                    )
                }
            }
        }
        return Unit
    }
}
