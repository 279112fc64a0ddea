// Compose UI node stand-in, compile-only: currentValueOf(node, compositionLocal); no local is provided here.
package androidx.compose.ui.node

object U_2 {
    @JvmStatic fun h(node: Any?, local: Any?): Any? = null
}
