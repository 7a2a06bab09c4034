package bean

/**
 * A page button shown in a home popup; its text is the label the popup lists.
 */
class PageBt(val text: String? = null) {
    override fun toString(): String = text ?: ""
}
