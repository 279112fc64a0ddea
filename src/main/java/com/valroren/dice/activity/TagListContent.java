/*
 * Compose lambda that, each time it is invoked, calls ComposableSingletons.TabListScreen with the
 * list, three Function1 arguments and four Function0 arguments captured at construction, passing
 * them in constructor order. It also passes the given composer and a changed value derived from
 * changedFlags.
 */
package com.valroren.dice.activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 调用 ComposableSingletons.TabListScreen 的组合 lambda 类。
 */
public final class TagListContent implements Function2 {

    /** 标签列表 */
    public final List items;

    public final Function1 headerContent;

    public final Function1 listContent;

    public final Function1 footerContent;

    public final Function0 onAdd;

    public final Function0 onSelect;

    public final Function0 onDelete;

    public final Function0 onEdit;

    /** 组合变更标记 */
    public final int changedFlags;

    public TagListContent(List items, Function1 headerContent, Function1 listContent, Function1 footerContent, Function0 onAdd,
                          Function0 onSelect, Function0 onDelete, Function0 onEdit,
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

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // getClass on the second argument only throws NullPointerException when it is null; its
        // value is not otherwise used.
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before the value goes through d_2.R. For example, 4 becomes 5 and 5
        // stays 5.
        int changed = androidx.compose.runtime.d_2.R(this.changedFlags | 1);
        // The locals are plain copies of onDelete and onEdit.
        Function0 deleteAction = this.onDelete;
        Function0 editAction = this.onEdit;
        ComposableSingletons.TabListScreen(this.items, this.headerContent, this.listContent, this.footerContent, this.onAdd, this.onSelect, deleteAction, editAction, composer, changed);
        return Unit.INSTANCE;
    }
}
