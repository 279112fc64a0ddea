package colors

object Colors {
    /** Text on a selected tag chip. */
    const val tagSelectedText: Long = -0x100000000L
}
