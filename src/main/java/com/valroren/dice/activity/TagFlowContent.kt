/*
 * Draws one TabChip per tag in list order, marking a chip selected when its tag's dbId is in
 * selectedIds. Each chip gets two actions: one holds selectedIds, the tag's id and
 * onSelectionChanged, and the other holds the tag and pendingDelete.
 */
package com.valroren.dice.activity

import androidx.compose.runtime.n0_2
import androidx.compose.runtime.snapshots.z_2
import app.turntable.entity.TagEntity

/** 流式排列的标签：点按切换选中，长按请求删除，末尾是“新建标签”按钮。 */
@Suppress("UNCHECKED_CAST")
class TagFlowContent(
    val selectedIds: z_2<Long>,
    val tags: z_2<TagEntity>,
    val onSelectionChanged: (List<Long>) -> Unit,
    val pendingDelete: n0_2<TagEntity?>,
    val showSheet: n0_2<Boolean>,
) : (Any?, androidx.compose.runtime.o, Int) -> Unit {
    override fun invoke(scope: Any?, composer: androidx.compose.runtime.o, changed: Int) {
        for (tag in tags) {
            ComposableSingletons.TabChip(
                tag.name,
                tag.dbId in selectedIds,
                ToggleItemAction(selectedIds, tag.dbId, onSelectionChanged) as () -> Unit,
                StateSetterAction(tag, pendingDelete, 0) as () -> Unit,
                composer,
                0
            )
        }
        // Drawn once after the loop, so it closes the row even when there are no tags.
        ComposableSingletons.AddTabButton(BooleanSetterAction(showSheet, 0) as () -> Unit, composer, 0)
    }
}
