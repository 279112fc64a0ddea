// Compose UI stand-in: Modifier.clip.
package androidx.compose.ui.draw

object h_2 {
    @JvmStatic fun a(m: androidx.compose.ui.o, shape: t.d_2) = m.with("clip", shape)
}
