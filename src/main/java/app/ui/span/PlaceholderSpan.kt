/*
 * Reserves space in text without drawing anything. getSize copies the paint's font metrics into
 * the line's metrics and reports a width, and draw is empty. getHeight works only after getSize
 * has set laidOut.
 */
package app.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import kotlin.math.ceil

/**
 * 占位符 Span，只占位不绘制。
 */
class PlaceholderSpan : ReplacementSpan() {
    internal lateinit var fontMetrics: FontMetricsInt

    internal var width: Int = 0

    private var height: Int = 0

    private var laidOut = false

    fun getHeight(): Int {
        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return height
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // 无需绘制文本所在的占位区域。
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: FontMetricsInt?,
    ): Int {
        laidOut = true
        val textSizePx = paint.textSize
        fontMetrics = paint.fontMetricsInt
        // Descent must be strictly greater than ascent: ascent -12 with descent 4 passes, and
        // equal values fail.
        require(!(fontMetrics.descent <= fontMetrics.ascent)) {

            "Invalid fontMetrics: line height can not be negative."
        }
        // Width and height are both 0, so the span reports zero width.
        width = ceil(0f).toInt()
        height = ceil(0f).toInt()
        if (fm != null) {
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.leading = fontMetrics.leading

            // 始终使占位块覆盖全高。
            if (fm.ascent > -getHeight()) {
                // With height 0, this only lowers a positive ascent to 0; a usual ascent such as
                // -12 is kept.
                fm.ascent = -getHeight()
            }

            // top and bottom are widened to enclose the possibly changed ascent and descent.
            fm.top = minOf(fontMetrics.top, fm.ascent)
            fm.bottom = maxOf(fontMetrics.bottom, fm.descent)
        }
        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return width
    }
}
