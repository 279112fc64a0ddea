// Compose text stand-in: the ellipsis-padding helpers of Compose's text layout (internal there), which
// EllipsisMarginSpan calls.
package androidx.compose.ui.text.android

import android.graphics.Paint
import android.text.Layout

/** Shift that brings an ellipsized left-to-right line drawn left of the layout back inside it. */
fun Layout.getEllipsizedLeftPadding(line: Int, paint: Paint): Float {
    val left = getLineLeft(line)
    if (getEllipsisCount(line) == 0 || getParagraphDirection(line) != Layout.DIR_LEFT_TO_RIGHT || left >= 0) return 0f
    val used = getPrimaryHorizontal(getLineStart(line) + getEllipsisStart(line)) - left + paint.measureText("\u2026")
    return -left + (width - used) / ellipsisDivisor(line)
}

/** Shift that brings an ellipsized right-to-left line drawn right of the layout back inside it. */
fun Layout.getEllipsizedRightPadding(line: Int, paint: Paint): Float {
    val right = getLineRight(line)
    val width = width
    if (getEllipsisCount(line) == 0 || getParagraphDirection(line) != Layout.DIR_RIGHT_TO_LEFT || right <= width) return 0f
    val used = right - getPrimaryHorizontal(getLineStart(line) + getEllipsisStart(line)) + paint.measureText("\u2026")
    return width - right - (width - used) / ellipsisDivisor(line)
}

private fun Layout.ellipsisDivisor(line: Int) = if (getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) 2 else 1
