/*
 * Wraps the starting selection and activity in TagEditContentLambda and invokes it immediately.
 */
package com.valroren.dice.activity

import androidx.compose.runtime.s_2

/** 标签编辑界面：在当前组合中绘制主题包裹的标签列表。 */
fun TagEditScreen(initialSelectedIds: List<Long>, activity: TagEditActivity) {
    TagEditContentLambda(initialSelectedIds, activity, 0).invoke(s_2.current(), 0)
}
