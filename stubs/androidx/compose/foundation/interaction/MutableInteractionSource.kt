// Compose foundation stand-in: MutableInteractionSource and the function that makes one.
package androidx.compose.foundation.interaction

interface MutableInteractionSource

private class MutableInteractionSourceImpl : MutableInteractionSource

fun MutableInteractionSource(): MutableInteractionSource = MutableInteractionSourceImpl()
