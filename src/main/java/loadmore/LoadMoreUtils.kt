package loadmore

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.chad.library.adapter.base.module.BaseLoadMoreModule

/**
 * Gives a list's load-more module the app's footer (loading, failed with retry, no more data).
 */
object LoadMoreUtils {
    fun setLoadMoreView(module: BaseLoadMoreModule) {
        module.loadMoreView = SimpleLoadMoreView()
    }
}
