/*
 * Handles a submitted tag name after trimming it. A blank name calls `onBlank`, and a name with no
 * found tag or a null `dbId` calls `onNewTag`. Otherwise the existing tag is added to `tagList` if
 * no entry shares its `dbId`. Its `dbId` is selected once, with `onSelectionChanged` receiving the
 * whole `selectedIds` list, and then `showInput` is set to false.
 */
package com.valroren.dice.activity

import androidx.compose.runtime.n0_2
import androidx.compose.runtime.snapshots.z_2
import app.turntable.entity.TagEntity

/** 按已有标签处理名称提交，并在命中时准备选择列表。 */
class TagNameSubmitHandler(
    val onBlank: () -> Unit,
    val findTag: (String) -> TagEntity?,
    val onNewTag: () -> Unit,
    val tagList: z_2<TagEntity>,
    val selectedIds: z_2<Long>,
    val onSelectionChanged: (List<Long>) -> Unit,
    val showInput: n0_2<Boolean>,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        val name = p1.trim()
        if (name.isEmpty()) {
            onBlank()
            return
        }

        val existing = findTag(name)
        val dbId = existing?.dbId
        if (existing == null || dbId == null) {
            onNewTag()
            return
        }

        val sl = tagList
        // For example, "  red " becomes "red". If `findTag` returns a tag with dbId 5 that is
        // already listed and already selected, only `showInput` changes.
        if (sl.all { it.dbId != dbId }) {
            sl.add(existing)
        }
        if (dbId !in selectedIds) {
            selectedIds.add(dbId)
            onSelectionChanged(selectedIds)
        }
        showInput.setValue(false)
    }
}
