// Compose material3 stand-in: the colour-scheme tokens that the top app bar's default colours are read from, under
// the value names the code uses.
package androidx.compose.material3.tokens

enum class ColorSchemeKeyTokens { a, c, e, f, g }
