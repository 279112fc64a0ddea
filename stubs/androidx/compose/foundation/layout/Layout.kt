// Compose foundation stand-in: size and padding modifiers, Box policy, arrangements, scopes and FlowRow as a wrapping view.
package androidx.compose.foundation.layout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.compose.runtime.s_2
import androidx.compose.ui.o

object L0_2 {
    @JvmField val a = o.a.with("fw")
    @JvmField val b = o.a.with("fs")
    @JvmStatic fun b(m: o, height: Float) = m.with("h", height)
}

object b_2 {
    @JvmStatic fun l(m: o, horizontal: Float, vertical: Float, mask: Int): o {
        val h = if (mask and 1 != 0) 0f else horizontal
        val v = if (mask and 2 != 0) 0f else vertical
        return m.with("pad", h, v, h, v)
    }
    @JvmStatic fun m(m: o, start: Float, top: Float, end: Float, bottom: Float) = m.with("pad", start, top, end, bottom)
    @JvmStatic fun j(m: o, p: A0_2) = m.with("pad", p.a, p.b, p.c, p.d)
}

object n_2 {
    @JvmStatic fun e(alignment: Int, propagateMinConstraints: Boolean): Any = alignment
}

class h_2 { companion object { @JvmField val INSTANCE = h_2() } }

class f_2(@JvmField val space: Float, align: h_2)

class A0_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)

open class J0_2 { companion object { @JvmField val INSTANCE = J0_2() } }

object i { @JvmField val a = Any() }

/** Lays children out in rows, wrapping to a new row when one is full. */
class FlowLayout(ctx: Context) : ViewGroup(ctx) {
    var hGap = 0
    var vGap = 0

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val max = MeasureSpec.getSize(widthSpec).let { if (MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else it } - paddingLeft - paddingRight
        var x = 0; var y = 0; var row = 0; var width = 0
        for (k in 0 until childCount) {
            val c = getChildAt(k)
            measureChild(c, widthSpec, heightSpec)
            if (x > 0 && x + c.measuredWidth > max) { x = 0; y += row + vGap; row = 0 }
            x += c.measuredWidth + hGap
            row = maxOf(row, c.measuredHeight)
            width = maxOf(width, x - hGap)
        }
        val w = if (MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(widthSpec) else width + paddingLeft + paddingRight
        setMeasuredDimension(w, resolveSize(y + row + paddingTop + paddingBottom, heightSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val max = r - l - paddingLeft - paddingRight
        var x = 0; var y = 0; var row = 0
        for (k in 0 until childCount) {
            val c = getChildAt(k)
            if (x > 0 && x + c.measuredWidth > max) { x = 0; y += row + vGap; row = 0 }
            c.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + c.measuredWidth, paddingTop + y + c.measuredHeight)
            x += c.measuredWidth + hGap
            row = maxOf(row, c.measuredHeight)
        }
    }
}

object S_2 {
    @JvmStatic fun a(m: o?, h: f_2, v: f_2, maxItems: Int, maxLines: Int, overflow: Any?, content: Any, c: androidx.compose.runtime.o, changed: Int, mask: Int) {
        c as s_2
        val scroll = o.scroll(m) != null
        val outer: View = c.view(1700) { ctx ->
            val flow = FlowLayout(ctx)
            if (scroll) ScrollView(ctx).apply { addView(flow, ViewGroup.LayoutParams(-1, -2)) } else flow
        }
        val flow = (if (outer is ScrollView) outer.getChildAt(0) else outer) as FlowLayout
        val dp = flow.resources.displayMetrics.density
        flow.hGap = (h.space * dp).toInt(); flow.vGap = (v.space * dp).toInt()
        m?.apply(flow)
        flow.layoutParams = ViewGroup.LayoutParams(-1, -2)
        if (outer !== flow) outer.layoutParams = ViewGroup.LayoutParams(-1, -1)
        c.emit(outer)
        c.push(flow)
        @Suppress("UNCHECKED_CAST") (content as Function3<Any?, Any?, Any?, Any?>)(J0_2.INSTANCE, c, 0)
        c.pop()
        c.endView()
    }
}
