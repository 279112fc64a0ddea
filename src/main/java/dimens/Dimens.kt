package dimens

object Dimens {
    /** Height of a tag chip and of the add button, in dp. */
    const val tagHeight = 34f
    const val topBarHeight = 56f
}
