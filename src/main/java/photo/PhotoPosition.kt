package photo

/**
 * Event naming the index of a picked photo that is to be removed.
 */
class PhotoPosition(val index: Int)
