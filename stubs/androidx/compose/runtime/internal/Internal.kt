// Compose stand-in: ComposableLambdaImpl and rememberComposableLambda; the block runs in its own restart group.
package androidx.compose.runtime.internal

import androidx.compose.runtime.o
import androidx.compose.runtime.s_2

@Suppress("UNCHECKED_CAST")
class c_2(@JvmField val key: Int, tracked: Boolean, @JvmField val block: Any) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(c: Any?, changed: Any?): Any? {
        (c as s_2).R(key)
        (block as Function2<Any?, Any?, Any?>)(c, changed)
        c.r()
        return Unit
    }

    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any? {
        (c as s_2).R(key)
        (block as Function3<Any?, Any?, Any?, Any?>)(scope, c, changed)
        c.r()
        return Unit
    }
}

object i {
    @JvmStatic fun b(key: Int, block: Any, c: o) = c_2(key, true, block)
}
