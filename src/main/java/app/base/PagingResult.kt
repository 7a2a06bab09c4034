/*
 * Carries one paging outcome: a TYPE_ constant, the page's items, and an error message that is set
 * for failed first-page loads.
 */
package app.base

data class PagingResult<T>(
    var type: Int,
    val data: List<T>? = null,
    var msg: String? = null,
) {
    companion object {
        const val TYPE_REFRESH_DATA = 0 //刷新数据
        const val TYPE_REFRESH_ERROR = 1 //刷新错误
        const val TYPE_LOAD_MORE_DATA = 2 //加载更多数据
        const val TYPE_LOAD_MORE_ERROR = 3 //加载更多错误
        const val TYPE_LOAD_MORE_EMPTY = 4 //加载更多到底了
        const val TYPE_REFRESH_EMPTY = 5 //刷新无数据

    }
}
