// Compose material3 stand-in: ColorSchemeKeyTokens the top app bar reads.
package v

enum class q_2 { a, c, e, f, g }
