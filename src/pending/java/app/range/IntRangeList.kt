/*
 * Presents the consecutive integers from start to end inclusive as an indexed collection without
 * storing them; the default 0..9 gives size 10.
 */
package app.range

class IntRangeList @JvmOverloads constructor(@JvmField val start: Int = DEFAULT_START, @JvmField val end: Int = DEFAULT_END) : IndexedCollection<Any?> {
    override val size: Int
        get() = (end - start) + 1

    /**
     * Out-of-range indexes yield 0, so with 0..9, getItem(0) and getItem(10) both return 0.
     */
    override fun getItem(i: Int): Any {
        return if (i in 0 until size) {
            start + i
        } else {
            0
        }
    }

    // Anything that is not an Int yields -1
    override fun indexOf(obj: Any?): Int {
        // No range check is made, so with start 0, indexOf(20) returns 20.
        return try {
            obj as Int - start
        } catch (e: Exception) {
            -1
        }
    }

    companion object {
        const val DEFAULT_END = 9
        const val DEFAULT_START = 0
    }
}
