// Compose runtime stand-in, compile-only: the argument holder of a change-list operation (compose/ops).
package androidx.compose.ui.text.input

class o(private val ints: IntArray, private val objects: Array<Any?>) {
    fun b(i: Int) = ints[i]
    fun c(i: Int) = objects[i]
}
