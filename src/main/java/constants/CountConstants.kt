package constants

/** Counts the card list's merge reads: none picked, and the fewest cards a merge takes. */
object CountConstants {
    const val DEFAULT_COUNT = 0
    const val MIN_MERGE_COUNT = 2
}
