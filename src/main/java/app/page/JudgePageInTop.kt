package app.page

/**
 * A page of a tab pager that can tell whether its content is scrolled to the top.
 */
interface JudgePageInTop {
    fun isPageInTop(): Boolean
}
