package com.valroren.dice.activity;

import java.util.List;

import core.Unit;
import app.function.Action;
import app.function.Func1;
import app.function.Func2;

/**
 * 调用 ComposableSingletons.TabListScreen 的组合 lambda 类。
 */
public final class TagListContent implements Func2 {

    /** 标签列表 */
    public final List items;

    public final Func1 headerContent;

    public final Func1 listContent;

    public final Func1 footerContent;

    public final Action onAdd;

    public final Action onSelect;

    public final Action onDelete;

    public final Action onEdit;

    /** 组合变更标记 */
    public final int changedFlags;

    /**
     * All eight values are forwarded unchanged to TabListScreen on every invoke.
     */
    public TagListContent(List items, Func1 headerContent, Func1 listContent, Func1 footerContent, Action onAdd,
                          Action onSelect, Action onDelete, Action onEdit,
                          int changedFlags) {
        this.items = items;
        this.headerContent = headerContent;
        this.listContent = listContent;
        this.footerContent = footerContent;
        this.onAdd = onAdd;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.changedFlags = changedFlags;
    }

    /**
     * obj must be the composer and obj2 an Integer, or the casts throw. The Integer's value is
     * ignored.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is always set on the stored flags before they are passed on.
        int changed = androidx.compose.runtime.d_2.R(this.changedFlags | 1);
        Action deleteAction = this.onDelete;
        Action editAction = this.onEdit;
        ComposableSingletons.TabListScreen(this.items, this.headerContent, this.listContent, this.footerContent, this.onAdd, this.onSelect, deleteAction, editAction, composer, changed);
        return Unit.INSTANCE;
    }
}
