// Compose material3 stand-in: Text, Scaffold, TopAppBar, IconButton, TextButton, AlertDialog and ModalBottomSheet as Android views and dialogs.
package androidx.compose.material3

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.BoxView
import androidx.compose.runtime.Disposable
import androidx.compose.runtime.internal.c_2
import androidx.compose.runtime.o
import androidx.compose.runtime.s_2
import androidx.compose.runtime.size
import androidx.compose.ui.o.Companion.argb
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

private fun call(block: Any?, c: s_2) { (block as c_2?)?.invoke(c, 0) }

private fun call(block: Any?, scope: Any?, c: s_2) { (block as c_2).invoke(scope, c, 0) }

/** LocalContentColor: the colour a Text with no colour of its own takes. */
private object ContentColor

private fun withContent(c: s_2, color: Long, block: () -> Unit) {
    val old = c.locals.put(ContentColor, color)
    block()
    c.locals[ContentColor] = old
}

private fun s_2.dp(v: Float) = (v * ctx.resources.displayMetrics.density).toInt()

class L_2 {
    @JvmField var M: Y1? = null
    val tokens = mapOf(ColorSchemeKeyTokens.a to 0xFFFEF7FFL, ColorSchemeKeyTokens.f to 0xFFF3EDF7L, ColorSchemeKeyTokens.e to 0xFF1D1B20L, ColorSchemeKeyTokens.c to 0xFF1D1B20L, ColorSchemeKeyTokens.g to 0xFF49454FL)
    @JvmField var primary = 0xFF6750A4L shl 32
    val onSurface = 0xFF1D1B20L shl 32
}

object P_2 {
    @JvmField val a: () -> Any? = { L_2() }
    @JvmStatic fun b(scheme: L_2, token: ColorSchemeKeyTokens) = scheme.tokens.getValue(token) shl 32
}

class Y1(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long, @JvmField val e: Long)

object Z1 { @JvmField val a = 64f }

class C_2(@JvmField val content: Long) {
    companion object { @JvmStatic fun a(colors: C_2, content: Long) = if (content != 16L) C_2(content) else colors }
}

object D_2 {
    @JvmStatic fun b(c: o) = C_2(((c as s_2).k(P_2.a) as L_2).primary)
}

object X1_2 {
    @JvmStatic fun b(
        text: String, modifier: androidx.compose.ui.o?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, c: o, changed: Int, changed1: Int, mask: Int
    ) {
        c as s_2
        val v = c.view(1900) { TextView(it) }
        v.text = text
        val col = if (mask and 4 != 0 || color == 16L) c.locals[ContentColor] as Long? ?: (c.k(P_2.a) as L_2).onSurface else color
        v.setTextColor(argb(col))
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (mask and 8 != 0) 16f else androidx.compose.ui.unit.spValue(fontSize))
        modifier?.apply(v)
        c.emit(v)
        c.endView()
    }
}

object z1_2 {
    @JvmStatic fun a(
        modifier: androidx.compose.ui.o?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, fab: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, insets: Any?, content: Any, c: o, changed: Int, mask: Int
    ) {
        c as s_2
        val col = c.view(2000) { LinearLayout(it).apply { orientation = LinearLayout.VERTICAL; fitsSystemWindows = true } }
        col.size(-1, -1)
        col.setBackgroundColor(argb(if (mask and 64 != 0) (c.k(P_2.a) as L_2).tokens.getValue(ColorSchemeKeyTokens.a) shl 32 else containerColor))
        c.emit(col)
        c.push(col)
        call(topBar, c)
        val body = c.view(2001) { FrameLayout(it).apply { layoutParams = LinearLayout.LayoutParams(-1, 0, 1f) } }
        c.emit(body)
        c.push(body)
        call(content, A0_2(0f, 0f, 0f, 0f), c)
        c.pop()
        c.endView()
        c.pop()
        c.endView()
    }
}

object x_2 {
    @JvmStatic fun a(title: Any, modifier: androidx.compose.ui.o?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, insets: Any?, colors: Y1, c: o, changed: Int, mask: Int) {
        c as s_2
        val bar = c.view(2100) { LinearLayout(it).apply { gravity = Gravity.CENTER_VERTICAL } }
        bar.layoutParams = LinearLayout.LayoutParams(-1, c.dp(if (mask and 16 != 0) Z1.a else expandedHeight))
        bar.setBackgroundColor(argb(colors.a))
        c.emit(bar)
        c.push(bar)
        withContent(c, colors.c) { call(navigationIcon, c) }
        withContent(c, colors.d) { call(title, c) }
        c.pop()
        c.endView()
    }
}

/** A dialog kept in a slot; leaving the composition dismisses it. */
class DialogSlot(@JvmField val dialog: Dialog, @JvmField val root: LinearLayout) : Disposable {
    var onDismiss: Function0<*>? = null
    init {
        dialog.setContentView(root)
        dialog.setOnCancelListener { onDismiss?.invoke() }
    }
    override fun dispose() = dialog.dismiss()
}

object p1_2 {
    @JvmStatic fun a(
        onDismissRequest: Function0<*>, confirmButton: Any, modifier: androidx.compose.ui.o?, dismissButton: Any?, icon: Any?, title: Any?,
        text: Any?, shape: Any?, containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, tonalElevation: Float,
        properties: Any?, c: o, changed: Int, changed1: Int, mask: Int
    ) {
        c as s_2
        val h = c.view(2400) { ctx ->
            DialogSlot(Dialog(ctx), LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL; setPadding(c.dp(24f), c.dp(24f), c.dp(24f), c.dp(18f)) })
        }
        h.onDismiss = onDismissRequest
        h.dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        h.root.background = GradientDrawable().apply { setColor(argb(containerColor)); cornerRadius = c.dp(28f).toFloat() }
        c.push(h.root)
        call(title, c)
        call(text, c)
        val row = c.view(2401) { LinearLayout(it).apply { gravity = Gravity.END } }
        row.layoutParams = LinearLayout.LayoutParams(-1, -2).apply { topMargin = c.dp(24f) }
        c.emit(row)
        c.push(row)
        call(dismissButton, c)
        call(confirmButton, c)
        c.pop()
        c.endView()
        c.pop()
        if (!h.dialog.isShowing) h.dialog.show()
        c.endView()
    }

    @JvmStatic fun c(onClick: Function0<*>, modifier: androidx.compose.ui.o?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any, c: o, changed: Int, mask: Int) {
        c as s_2
        val b = c.view(2200) { BoxView(it).apply { align = Gravity.CENTER } }
        b.size(c.dp(48f), c.dp(48f))
        b.isEnabled = mask and 4 != 0 || enabled
        b.setOnClickListener { onClick() }
        c.emit(b)
        c.push(b)
        call(content, c)
        c.pop()
        c.endView()
    }

    @JvmStatic fun e(
        onClick: Function0<*>, modifier: androidx.compose.ui.o?, enabled: Boolean, shape: Any?, colors: C_2?, elevation: Any?, border: Any?,
        contentPadding: Any?, content: Any, c: o, changed: Int, mask: Int
    ) {
        c as s_2
        val row = c.view(2300) { LinearLayout(it).apply { gravity = Gravity.CENTER; minimumHeight = c.dp(40f); setPadding(c.dp(12f), c.dp(8f), c.dp(12f), c.dp(8f)) } }
        row.isEnabled = mask and 4 != 0 || enabled
        row.setOnClickListener { onClick() }
        modifier?.apply(row)
        c.emit(row)
        c.push(row)
        withContent(c, (if (mask and 16 != 0 || colors == null) D_2.b(c) else colors).content) { call(content, J0_2.INSTANCE, c) }
        c.pop()
        c.endView()
    }
}

object g1_2 {
    @JvmStatic fun a(
        onDismissRequest: Function0<*>, modifier: androidx.compose.ui.o?, sheetState: Any?, sheetMaxWidth: Float, shape: RoundedCornerShape?,
        containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?, insets: Any?,
        properties: Any?, content: Any, c: o, changed: Int, changed1: Int, mask: Int
    ) {
        c as s_2
        val h = c.view(2500) { ctx ->
            val d = BottomSheetDialog(ctx)
            d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            d.behavior.skipCollapsed = true
            DialogSlot(d, LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL; setPadding(0, 0, 0, c.dp(24f)) })
        }
        h.onDismiss = onDismissRequest
        h.root.background = GradientDrawable().apply {
            setColor(argb(containerColor))
            if (shape != null) cornerRadii = shape.radii(0f, h.root.resources.displayMetrics.density)
        }
        c.push(h.root)
        call(dragHandle, c)
        call(content, androidx.compose.foundation.layout.i.a, c)
        c.pop()
        if (!h.dialog.isShowing) h.dialog.show()
        c.endView()
    }

    @JvmStatic fun f(c: o, changed: Int, mask: Int): Any = (c as s_2).view(2501) { Any() }.also { c.endView() }
}
