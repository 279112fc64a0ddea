// Compose runtime stand-in, compile-only: slot table, writer, anchor and remember types that compose/ops names.
package androidx.compose.runtime

class c_2

/**
 * Every method here and in W0_2 throws UnsupportedOperationException, where the Compose slot-table
 * classes do real work.
 */
class U0_2 {
    fun a(anchor: c_2): Int = throw UnsupportedOperationException()
    fun d(): W0_2 = throw UnsupportedOperationException()
}

class W0_2 {
    @JvmField var b = IntArray(0)
    @JvmField var c = arrayOfNulls<Any?>(0)
    @JvmField var i = 0
    @JvmField var j = 0
    @JvmField var n = 0
    @JvmField var u = 0
    @JvmField var v = 0
    fun a(distance: Int): Unit = throw UnsupportedOperationException()
    fun c(anchor: c_2): Int = throw UnsupportedOperationException()
    fun d(): Unit = throw UnsupportedOperationException()
    fun e(normalClose: Boolean): Unit = throw UnsupportedOperationException()
    fun f(groups: IntArray, address: Int): Int = throw UnsupportedOperationException()
    fun i(): Unit = throw UnsupportedOperationException()
    fun j(): Unit = throw UnsupportedOperationException()
    fun k(group: Int): Unit = throw UnsupportedOperationException()
    fun p(index: Int): Int = throw UnsupportedOperationException()
    fun s(size: Int, group: Int): Unit = throw UnsupportedOperationException()
    fun t(table: U0_2, index: Int): Unit = throw UnsupportedOperationException()
    fun D(): Unit = throw UnsupportedOperationException()
}

interface P0_2

class Q0_2(@JvmField val a: P0_2)

class w_2 { @JvmField val c: Any = ArrayList<Any?>() }

class t_2
