// Compose text stand-in: the minified holder of the default TextStyle that EllipsisMarginSpan reads.
package app.style

import androidx.compose.ui.text.G0_2

typealias TextStyle = G0_2

object Styles {
    @JvmField val textStyle: TextStyle = G0_2.d
}
