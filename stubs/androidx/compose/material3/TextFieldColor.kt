// Compose material3 stand-in, compile-only: the text-field colour node, its style and the composition locals it reads.
package androidx.compose.material3

class t1_2(@JvmField val c: Long)

class TextFieldStyle(@JvmField val b: Any?)

class j0_2(@JvmField val s: TextFieldStyle)

class o1(@JvmField val a: Long)

object s1_2 {
    @JvmField val b = Any()
}

object g0_2 {
    @JvmField val a = Any()
}
