// Compose UI stand-in: TextStyle with colour and font size.
package androidx.compose.ui.text

class G0_2(@JvmField val color: Long, @JvmField val fontSize: Long, fontWeight: Any?, letterSpacing: Long, align: Int, lineHeight: Long, mask: Int) {
    companion object { @JvmField val d = G0_2(16L, 0L, null, 0L, 0, 0L, 0) }
}
