package app.decoration

/**
 * Told by [StickyHeaderDecoration] whether the pinned header shows. [offset] is how far, in
 * pixels, the next header row pushes the pinned one up (0 or less).
 */
interface StickyHeaderListener {
    fun onHeaderVisible(offset: Int)

    fun onHeaderHidden()
}
