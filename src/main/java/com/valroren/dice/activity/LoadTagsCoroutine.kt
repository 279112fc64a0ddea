/*
 * Resets the selection and reloads the tag list in one step, since `invokeSuspend` has no
 * suspension point. It first restores `selectedIds` to `initialSelectedIds` and empties `tags`. It
 * then calls `loadTags` and sorts the result with comparators built from each initial id's
 * position. Finally it appends the sorted tags. `create` builds a fresh instance with the same
 * captured fields, and `invoke(scope, completion)` runs it immediately.
 */
package com.valroren.dice.activity

import androidx.compose.runtime.snapshots.z_2
import app.turntable.entity.TagEntity
import coroutines.Results
import coroutines.SuspendLambda
import kotlin.coroutines.Continuation

/** 加载标签列表的异步流程。 */
class LoadTagsCoroutine(
    private val selectedIds: z_2<Long>,
    private val initialSelectedIds: List<Long>,
    private val tags: z_2<TagEntity>,
    private val loadTags: () -> List<TagEntity>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Only state 0 is handled. No shown line changes this value.
     */
    private var label = 0

    override fun create(o1: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        LoadTagsCoroutine(selectedIds, initialSelectedIds, tags, loadTags, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        invoke(p1 as kotlinx.coroutines.CoroutineScope, p2 as Continuation<Any?>)

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSuspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Any value of `label` other than 0 throws, because there is no resume point to continue
        // from.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Results.throwOnFailure(obj)
        // The selection is restored before `tags` is refilled, so the sorting below and the
        // visible selection both start from the same initial ids.
        selectedIds.clear()
        selectedIds.addAll(initialSelectedIds)
        tags.clear()

        val list = tags
        val result = loadTags()
        // 初始选中标签 id -> 其在初始选择中的位置
        val container = initialSelectedIds.withIndex().associateTo(LinkedHashMap()) { it.value to it.index }
        val selectedFirst = SelectedFirstComparator(3, container)
        // `withIndex` pairs each loaded tag with its load position before sorting. Only the
        // values, in sorted order, are added to `tags`.
        val order = result.withIndex().sortedWith(OrderComparator(selectedFirst, container))
        list.addAll(order.map { it.value })
        return Unit
    }

    fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as LoadTagsCoroutine).invokeSuspend(Unit)
}
