// Compose UI stand-in: Modifier.clip.
package androidx.compose.ui.draw

import androidx.compose.foundation.shape.RoundedCornerShape

object h_2 {
    /**
     * Only records the shape for the background's corners; content is not clipped, unlike Compose.
     */
    @JvmStatic fun a(m: androidx.compose.ui.o, shape: RoundedCornerShape) = m.with("clip", shape)
}
