// Compose foundation text stand-in, compile-only: key commands, mapped keys (Android key codes in the high 32 bits) and the shortcut-modifier check.
package androidx.compose.foundation.text

enum class c0_2 {
    LEFT_CHAR, RIGHT_CHAR, RIGHT_WORD, LEFT_WORD, NEXT_PARAGRAPH, PREV_PARAGRAPH, LINE_START, LINE_END, UP,
    DOWN, PAGE_UP, PAGE_DOWN, COPY, PASTE, CUT, DELETE_PREV_CHAR, DELETE_NEXT_CHAR, DELETE_PREV_WORD,
    DELETE_NEXT_WORD, DELETE_FROM_LINE_START, DELETE_TO_LINE_END, SELECT_ALL, SELECT_LEFT_CHAR,
    SELECT_RIGHT_CHAR, SELECT_UP, SELECT_DOWN, SELECT_PAGE_UP, SELECT_PAGE_DOWN, SELECT_LEFT_WORD,
    SELECT_RIGHT_WORD, SELECT_NEXT_PARAGRAPH, SELECT_PREV_PARAGRAPH, SELECT_LINE_START, SELECT_LINE_END,
    SELECT_LINE_LEFT, SELECT_LINE_RIGHT, DESELECT, NEW_LINE, TAB, UNDO, REDO
}

object s0_2 {
    @JvmField val a = 29L shl 32
    @JvmField val b = 31L shl 32
    @JvmField val c = 36L shl 32
    @JvmField val d = 50L shl 32
    @JvmField val e = 53L shl 32
    @JvmField val f = 52L shl 32
    @JvmField val g = 54L shl 32
    @JvmField val h = 73L shl 32
    @JvmField val i = 21L shl 32
    @JvmField val j = 22L shl 32
    @JvmField val k = 19L shl 32
    @JvmField val l = 20L shl 32
    @JvmField val m = 92L shl 32
    @JvmField val n = 93L shl 32
    @JvmField val o = 122L shl 32
    @JvmField val p = 123L shl 32
    @JvmField val q = 124L shl 32
    @JvmField val r = 66L shl 32
    @JvmField val s = 67L shl 32
    @JvmField val t = 112L shl 32
    @JvmField val u = 279L shl 32
    @JvmField val v = 277L shl 32
    @JvmField val w = 278L shl 32
    @JvmField val x = 61L shl 32
}

abstract class d0_2 {
    abstract fun invoke(event: Any?): Any?
}
