package app.widget

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A view that attaches itself to a list adapter (as its footer) and can be taken off again.
 */
interface AttachView {
    fun attach(mAdapter: BaseQuickAdapter<*, *>, gameId: String)

    fun detach(mAdapter: BaseQuickAdapter<*, *>)

    fun removeClosed(goodNo: String)

    fun release()
}
