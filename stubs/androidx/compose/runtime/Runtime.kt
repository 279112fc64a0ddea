// Compose runtime stand-in: composer with groups and remembered slots, restart scopes re-run when a state they read changes, effects.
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

/** Sets a view's size, keeping the layout params its parent gave it. */
fun View.size(w: Int, h: Int) {
    val lp = layoutParams
    if (lp == null) layoutParams = ViewGroup.MarginLayoutParams(w, h) else if (lp.width != w || lp.height != h) { lp.width = w; lp.height = h; requestLayout() }
}

/** A restart group's scope: d re-runs the group; states read inside it invalidate it. */
class Scope(@JvmField val group: Grp, private val root: Root) {
    @JvmField var d: Any? = null
    fun invalidate() = root.invalidate(this)
}

/** The states a scope read while composing; a change invalidates those scopes. */
class Readers {
    private val scopes = LinkedHashSet<Scope>()
    fun read() { Root.current?.scope()?.let { scopes.add(it) } }
    fun changed() { val s = scopes.toList(); scopes.clear(); s.forEach { it.invalidate() } }
}

class h0_2 { companion object { @JvmField val f = h0_2() } }

object n_2 { @JvmField val a = h0_2() }

interface n0_2<T> {
    fun getValue(): T
    fun setValue(value: T)
}

class MutableState<T>(private var v: T) : n0_2<T> {
    private val readers = Readers()
    override fun getValue(): T { readers.read(); return v }
    override fun setValue(value: T) { if (v != value) { v = value; readers.changed() } }
}

class Grp(@JvmField val key: Int, @JvmField val parent: Grp?) {
    val slots = ArrayList<Any?>()
    val kids = ArrayList<Grp>()
    var node: ViewGroup? = null
    var scope: Scope? = null
    /** Where the group started: its container, the views it put there, the key hash and the locals. */
    var host: ViewGroup? = null
    val views = ArrayList<View>()
    var hash = 0
    var locals: Map<Any?, Any?> = emptyMap()
    var disposed = false
    fun dispose() { disposed = true; slots.forEach { (it as? Disposable)?.dispose() }; kids.forEach { it.dispose() } }
    fun under(g: Grp): Boolean = parent === g || parent?.under(g) == true
}

/** A Box node: children are placed with its alignment. */
class BoxView(ctx: Context) : FrameLayout(ctx) { @JvmField var align = 0x800033 }

class Root(val host: ViewGroup, val content: () -> Unit) {
    val group = Grp(0, null).also { it.host = host }
    private var fresh = true
    private var pending = false
    private val invalid = LinkedHashSet<Scope>()
    val after = ArrayList<() -> Unit>()

    /** Composes the whole content. */
    fun compose() {
        invalid.clear()
        run(s_2(host.context, this, group, fresh, null), { content() })
        fresh = false
    }

    /** Re-runs each invalidated scope in place, or everything when a scope can't be re-run alone. */
    @Suppress("UNCHECKED_CAST")
    private fun recompose() {
        pending = false
        val scopes = invalid.filter { sc -> !sc.group.disposed && invalid.none { it !== sc && sc.group.under(it.group) } }
        invalid.clear()
        for (sc in scopes) {
            val g = sc.group
            if (g.disposed) continue
            val old = ArrayList(g.views)
            val at = old.firstOrNull()?.let { g.host?.indexOfChild(it) } ?: -1
            if (sc.d == null || g.parent == null || at < 0) { compose(); return }
            val c = s_2(host.context, this, g.parent, false, g)
            run(c, { (sc.d as Function2<Any?, Any?, Any?>)(c, 1) }) { c.splice(g.host!!, old, at) }
        }
    }

    private fun run(c: s_2, block: () -> Unit, done: () -> Unit = {}) {
        val prev = current
        current = c
        try { block() } finally { current = prev }
        c.finish()
        done()
        val run = ArrayList(after); after.clear()
        run.forEach { it() }
    }

    fun invalidate(scope: Scope) {
        invalid.add(scope)
        // Re-running is posted to the main thread's Handler, whereas Compose's Recomposer waits
        // for the next frame from its frame clock.
        if (!pending) { pending = true; handler.post { if (pending) recompose() } }
    }

    fun dispose() { pending = false; group.dispose() }

    companion object {
        val handler by lazy { Handler(Looper.getMainLooper()) }
        @JvmStatic var current: s_2? = null
    }
}

class s_2(@JvmField val ctx: Context, private val root: Root, base: Grp, fresh: Boolean, restart: Grp?) : o {
    @JvmField var O = fresh
    @JvmField var P = restart?.hash ?: 0
    private class F(val g: Grp, val ins: Boolean, val p: Int) { var slot = 0; var kid = 0 }
    private class Ctr(val vg: ViewGroup) { val kids = ArrayList<View>() }
    private val fs = arrayListOf(F(base, fresh, 0).also { if (restart != null) it.kid = base.kids.indexOf(restart) })
    private val cs = arrayListOf(Ctr(restart?.host ?: root.host))
    private val scopes = ArrayList<Scope>()
    val locals = HashMap<Any?, Any?>(restart?.locals ?: emptyMap())
    private val partial = restart != null

    /** The scope of the innermost restart group, which records the states read. */
    fun scope(): Scope? = scopes.lastOrNull()

    private fun start(key: Int): Grp {
        val f = fs.last()
        val kids = f.g.kids
        var g = if (!f.ins && f.kid < kids.size) kids[f.kid] else null
        val ins = g == null || g.key != key
        if (ins) {
            if (g != null) { kids.removeAt(f.kid).dispose() }
            g = Grp(key, f.g); kids.add(f.kid, g)
        }
        f.kid++
        g!!.host = cs.last().vg
        g.views.clear()
        g.hash = P
        g.locals = HashMap(locals)
        fs.add(F(g, ins, P))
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

    fun finish() { while (cs.size > (if (partial) 1 else 0)) pop() }

    /** After a scope re-ran alone: its new views take the place of its old ones in the container. */
    fun splice(host: ViewGroup, old: List<View>, at: Int) {
        val kids = (0 until host.childCount).map { host.getChildAt(it) }.filter { it !in old }.toMutableList()
        kids.addAll(at.coerceAtMost(kids.size), cs[0].kids)
        cs[0].kids.clear(); cs[0].kids.addAll(kids)
        pop()
    }

    fun R(key: Int): s_2 { val g = start(key); scopes.add(g.scope ?: Scope(g, root).also { g.scope = it }); return this }
    fun r(): Scope { end(); return scopes.removeAt(scopes.size - 1) }
    fun Q(key: Int) { start(key) }
    fun p(isNode: Boolean) { if (isNode) pop(); end() }
    fun S() { start(125) }
    /**
     * The factory is ignored and every node is a BoxView, unlike Compose, where the given factory
     * creates the node.
     */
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
    fun emit(v: View) {
        val vg = cs.last().vg
        cs.last().kids.add(v)
        for (f in fs.asReversed()) { if (f.g.host !== vg) break; f.g.views.add(v) }
    }
    fun push(vg: ViewGroup) { cs.add(Ctr(vg)) }
    fun pop() {
        val c = cs.removeAt(cs.size - 1)
        c.kids.forEachIndexed { i, v ->
            if (c.vg.getChildAt(i) !== v) {
                (v.parent as? ViewGroup)?.removeView(v)
                c.vg.addView(v, i, v.layoutParams ?: ViewGroup.MarginLayoutParams(-2, -2))
            }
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
    @JvmStatic fun t(message: String): Unit = throw IllegalStateException(message)
    @JvmStatic fun x(writer: W0_2, rememberManager: w_2): Unit = throw UnsupportedOperationException()
    @JvmStatic fun l(groups: IntArray, address: Int): Boolean = throw UnsupportedOperationException()
    /**
     * The policy argument is ignored and every state compares by equals, unlike Compose, where the
     * given mutation policy decides whether a write counts as a change.
     */
    @JvmStatic fun <T> G(value: T, policy: Any?): n0_2<T> = MutableState(value)
    @JvmStatic fun F(): z_2<Any?> = z_2()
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
            // The block runs synchronously after the pass and is never cancelled, whereas
            // Compose's LaunchedEffect launches a coroutine and cancels the previous one when the
            // key changes or the effect leaves.
            c.afterPass { b(EffectScope, EffectScope) }
        }
    }
}

/** The scope and completion a LaunchedEffect block runs with; it runs at once, on the main thread. */
object EffectScope : kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Any?> {
    override val coroutineContext: kotlin.coroutines.CoroutineContext get() = kotlin.coroutines.EmptyCoroutineContext
    override val context: kotlin.coroutines.CoroutineContext get() = kotlin.coroutines.EmptyCoroutineContext
    override fun resumeWith(result: Result<Any?>) {}
}
