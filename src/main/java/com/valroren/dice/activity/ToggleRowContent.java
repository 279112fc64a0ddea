/*
 * Compose lambda that calls ComposableSingletons.TabChip with the captured text, checked flag and
 * two Function0 arguments each time it is invoked.
 */
package com.valroren.dice.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * 调用 ComposableSingletons.TabChip 的组合 lambda 类。
 */
public final class ToggleRowContent implements Function2 {

    /** 文本 */
    public final String text;

    /** 是否选中 */
    public final boolean checked;

    public final Function0 firstContent;

    public final Function0 secondContent;

    /**
     * The flags argument is accepted but not stored.
     */
    public ToggleRowContent(String text, boolean checked, Function0 firstContent, Function0 secondContent, int flags) {
        this.text = text;
        this.checked = checked;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is checked only for null via getClass; its value is not used.
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        ((Integer) obj2).getClass();
        // The changed value is always d_2.R(1), whatever arguments were passed.
        int changed = androidx.compose.runtime.d_2.R(1);
        ComposableSingletons.TabChip(this.text, this.checked, this.firstContent, this.secondContent, composer, changed);
        return Unit.INSTANCE;
    }
}
