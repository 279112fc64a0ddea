// Compose stand-in, compile-only: a draw scope's context (its canvas transform and packed size).
package ui

interface DrawScopeContext {
    fun canvas(): Transform
    fun size(): Long
    fun updateSize(size: Long)

    interface Transform {
        fun m(x: Float, y: Float)
        fun b(x: Float, y: Float)
    }
}
