/*
 * Callable action that removes one TagEntity. It first sets pendingState to null, then passes the
 * entry to onRemoved, then removes it from entries. If the entry has a database id and removing
 * that id from keyedIndex returns true, it calls onEmpty with keyedIndex.
 */
package com.valroren.dice.activity;

import androidx.compose.runtime.n0_2;
import androidx.compose.runtime.snapshots.z_2;

import kotlin.Unit;
import app.turntable.entity.TagEntity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 从 entries 中移除指定 entry；若其 id 不为空且从 keyedIndex 中移除成功，则回调 onEmpty。
 */
public final class ClearEntryAction implements Function0 {

    /** 要清除的标签实体数据 */
    public final TagEntity entry;

    /** 移除回调 */
    public final Function1 onRemoved;

    /** 标签实体集合 */
    public final z_2 entries;

    /** id 集合 */
    public final z_2 keyedIndex;

    /** id 移除成功后的回调 */
    public final Function1 onEmpty;

    /**
     * Set to null at the start of every invoke, before any removal.
     */
    public final n0_2 pendingState;

    public ClearEntryAction(TagEntity entry, Function1 onRemoved, z_2 entries, z_2 keyedIndex, Function1 onEmpty, n0_2 pendingState) {
        this.entry = entry;
        this.onRemoved = onRemoved;
        this.entries = entries;
        this.keyedIndex = keyedIndex;
        this.onEmpty = onEmpty;
        this.pendingState = pendingState;
    }

    /**
     * 执行清除操作。
     */
    @Override
    public final Object invoke() {
        this.pendingState.setValue(null);
        TagEntity tag = this.entry;
        // The id is read before any callback runs. A null id leaves keyedIndex untouched and
        // onEmpty is not called.
        Long id = tag.dbId;
        // onRemoved sees the entry while it is still in entries.
        this.onRemoved.invoke(tag);
        this.entries.remove(tag);
        if (id != null) {
            z_2 index = this.keyedIndex;
            // onEmpty runs only when remove reports a change, so a second invoke for the same id
            // does not call it again.
            if (index.remove(id)) {
                this.onEmpty.invoke(index);
            }
        }
        return Unit.INSTANCE;
    }
}
