// Compose runtime stand-in: composer with groups and remembered slots, states, effects and the recomposing root.
package androidx.compose.runtime

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.snapshots.z_2

interface o

fun interface Disposable { fun dispose() }

class Scope { @JvmField var d: Any? = null }

class h0_2 { companion object { @JvmField val f = h0_2() } }

object n_2 { @JvmField val a = h0_2() }

interface n0_2<T> {
    fun getValue(): T
    fun setValue(value: T)
}

class MutableState<T>(private var v: T) : n0_2<T> {
    override fun getValue() = v
    override fun setValue(value: T) { if (v != value) { v = value; Root.invalidateAll() } }
}

class Grp(@JvmField val key: Int) {
    val slots = ArrayList<Any?>()
    val kids = ArrayList<Grp>()
    var node: ViewGroup? = null
    var scope: Scope? = null
    fun dispose() { slots.forEach { (it as? Disposable)?.dispose() }; kids.forEach { it.dispose() } }
}

/** A Box node: children are placed with its alignment. */
class BoxView(ctx: Context) : FrameLayout(ctx) { @JvmField var align = 0x800033 }

class Root(val host: ViewGroup, val content: () -> Unit) {
    val group = Grp(0)
    private var pending = false
    private var fresh = true
    val after = ArrayList<() -> Unit>()

    fun compose() {
        pending = false
        val c = s_2(host.context, this, group, fresh)
        fresh = false
        val prev = current
        current = c
        try { content() } finally { current = prev }
        c.finish()
        val run = ArrayList(after); after.clear()
        run.forEach { it() }
    }

    fun invalidate() {
        if (!pending) { pending = true; handler.post { if (pending) compose() } }
    }

    fun dispose() { roots.remove(this); group.dispose() }

    companion object {
        val roots = ArrayList<Root>()
        val handler by lazy { Handler(Looper.getMainLooper()) }
        @JvmStatic var current: s_2? = null
        fun invalidateAll() = roots.forEach { it.invalidate() }
    }
}

class s_2(@JvmField val ctx: Context, private val root: Root, rootGroup: Grp, fresh: Boolean) : o {
    @JvmField var O = fresh
    @JvmField var P = 0
    private class F(val g: Grp, val ins: Boolean, val p: Int) { var slot = 0; var kid = 0 }
    private class Ctr(val vg: ViewGroup) { val kids = ArrayList<View>() }
    private val fs = arrayListOf(F(rootGroup, fresh, 0))
    private val cs = arrayListOf(Ctr(root.host))
    val locals = HashMap<Any?, Any?>()

    private fun start(key: Int): Grp {
        val f = fs.last()
        val kids = f.g.kids
        var g = if (!f.ins && f.kid < kids.size) kids[f.kid] else null
        val ins = g == null || g.key != key
        if (ins) {
            if (g != null) { kids.removeAt(f.kid).dispose() }
            g = Grp(key); kids.add(f.kid, g)
        }
        f.kid++
        fs.add(F(g!!, ins, P))
        P = Integer.rotateLeft(P, 3) xor key
        O = ins
        return g
    }

    private fun end(): Grp {
        val f = fs.removeAt(fs.size - 1)
        if (!f.ins) {
            while (f.g.slots.size > f.slot) (f.g.slots.removeAt(f.g.slots.size - 1) as? Disposable)?.dispose()
            while (f.g.kids.size > f.kid) f.g.kids.removeAt(f.kid).dispose()
        }
        P = f.p
        O = fs.last().ins
        return f.g
    }

    fun finish() { while (cs.isNotEmpty()) pop() }

    fun R(key: Int): s_2 { start(key); return this }
    fun r(): Scope { val g = end(); return g.scope ?: Scope().also { g.scope = it } }
    fun Q(key: Int) { start(key) }
    fun p(isNode: Boolean) { if (isNode) pop(); end() }
    fun S() { start(125) }
    fun l(factory: Any?) { fs.last().g.node = BoxView(ctx); b0() }
    fun b0() { val v = fs.last().g.node!!; emit(v); push(v) }
    fun x() = false
    fun L() {}
    fun m(): Any? = locals
    @Suppress("UNCHECKED_CAST")
    fun k(local: Any?): Any? = locals.getOrPut(local) { (local as () -> Any?)() }

    fun G(): Any? {
        val f = fs.last()
        if (f.ins) return n_2.a
        if (f.slot == f.g.slots.size) f.g.slots.add(n_2.a)
        return f.g.slots[f.slot++]
    }

    fun Y(v: Any?) {
        val f = fs.last()
        if (f.ins) { f.g.slots.add(v); return }
        val old = f.g.slots.set(f.slot - 1, v)
        if (old !== v) (old as? Disposable)?.dispose()
    }

    fun f(v: Any?): Boolean { if (G() != v) { Y(v); return true }; return false }
    fun g(v: Boolean) = f(v)
    fun e(v: Long) = f(v)
    fun h(v: Any?): Boolean { if (G() !== v) { Y(v); return true }; return false }

    /** Container the next views go into. */
    val node: ViewGroup get() = cs.last().vg
    fun emit(v: View) { cs.last().kids.add(v) }
    fun push(vg: ViewGroup) { cs.add(Ctr(vg)) }
    fun pop() {
        val c = cs.removeAt(cs.size - 1)
        c.kids.forEachIndexed { i, v ->
            if (c.vg.getChildAt(i) !== v) { (v.parent as? ViewGroup)?.removeView(v); c.vg.addView(v, i) }
            val lp = v.layoutParams
            if (c.vg is BoxView && lp is FrameLayout.LayoutParams) lp.gravity = c.vg.align
        }
        while (c.vg.childCount > c.kids.size) c.vg.removeViewAt(c.kids.size)
    }

    /** A view (or dialog) kept in its own group: made once, then reused. */
    fun <V> view(key: Int, make: (Context) -> V): V {
        start(key)
        var v = G()
        if (v === n_2.a) { v = make(ctx); Y(v) }
        @Suppress("UNCHECKED_CAST") return v as V
    }
    fun endView() { end() }
    fun afterPass(block: () -> Unit) { root.after.add(block) }

    companion object {
        @JvmStatic fun current(): s_2 = Root.current!!
    }
}

object d_2 {
    @JvmStatic fun <T> G(value: T, policy: Any?): n0_2<T> = MutableState(value)
    @JvmStatic fun <T> F(): z_2<T> = z_2()
    @JvmStatic fun R(i: Int) = i
    @JvmStatic fun N(block: Any?, c: o, v: Any?) {
        c as s_2
        if (c.O || c.G() != v) {
            c.Y(v)
            val node = c.node
            if (block === androidx.compose.ui.node.q_2.f && node is BoxView) node.align = v as Int
            if (block === androidx.compose.ui.node.q_2.d) (v as androidx.compose.ui.o).apply(node)
        }
    }
    @JvmStatic fun d(block: Any?, c: o, key: Any?) {
        c as s_2
        if (c.f(key)) {
            @Suppress("UNCHECKED_CAST") val b = block as Function2<Any?, Any?, Any?>
            c.afterPass { b(EffectScope, EffectScope) }
        }
    }
}

/** The scope and completion a LaunchedEffect block runs with; it runs at once, on the main thread. */
object EffectScope : kotlinx.coroutines.A_2, C4.f_2 {
    override val coroutineContext: kotlin.coroutines.CoroutineContext get() = kotlin.coroutines.EmptyCoroutineContext
    override val context: kotlin.coroutines.CoroutineContext get() = kotlin.coroutines.EmptyCoroutineContext
    override fun resumeWith(result: Result<Any?>) {}
}
