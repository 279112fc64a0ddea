/*
 * Compose lambda that draws the text of the tag-delete confirmation in the captured color, with a
 * size taken from ThemeColors.color(17), through X1_2.b.
 */
package com.valroren.dice.activity;

import androidx.compose.material3.X1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.ThemeColors;

/**
 * 删除标签确认对话框文本内容的组合 lambda 类。
 */
public final class DeleteTagDialogContent implements Function2 {

    /** 文本颜色 */
    public final long tagColor;

    public DeleteTagDialogContent(long tagColor) {
        this.tagColor = tagColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        // The low two bits of the second argument decide whether skipping is possible. For
        // example, 6 & 3 = 2 allows the skip check, while 7 & 3 = 3 always draws.
        if ((((Integer) obj2).intValue() & 3) == 2) {
            androidx.compose.runtime.s_2 composerImpl = (androidx.compose.runtime.s_2) composer;
            if (composerImpl.x()) {
                // When the composer check passes, nothing is drawn and Unit is returned at once.
                composerImpl.L();
                return Unit.INSTANCE;
            }
        }
        long fontSize = ThemeColors.color(17);
        String text = "确定删除标签吗";
        X1_2.b(text, null, this.tagColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        return Unit.INSTANCE;
    }
}
