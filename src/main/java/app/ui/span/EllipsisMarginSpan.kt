/*
 * Adds no margin of its own. When the text's last line is ellipsized, it shifts the canvas right
 * by the ellipsis padding on both sides added together.
 */
package app.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import androidx.compose.ui.text.android.getEllipsizedLeftPadding
import androidx.compose.ui.text.android.getEllipsizedRightPadding
import app.style.Styles
import app.style.TextStyle

class EllipsisMarginSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int {
        // 不设置边距
        return 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        if (layout == null || paint == null) return
        // 仅在最后一行处理省略号
        val lineNumber = layout.getLineForOffset(start)
        // Only the layout's final line is handled; every earlier line returns without touching the
        // canvas.
        if (lineNumber != layout.lineCount - 1) return
        val ellipsizeStyle: TextStyle = Styles.textStyle
        // 如果有省略号则按省略号两侧的内边距平移画布
        if (layout.getEllipsisCount(lineNumber) > 0) {
            val startX = layout.getEllipsizedLeftPadding(lineNumber, paint)
            val endX = layout.getEllipsizedRightPadding(lineNumber, paint) + startX
            val marginSpan = endX
            // With no padding there is nothing to shift. The translation is not restored here, so
            // it stays on the canvas after this call.
            if (marginSpan == 0f) return
            canvas!!.translate(marginSpan, 0f)

        }
    }
}
