package app.state

/**
 * A screen that lists the pages of a paging view model.
 */
interface ListViewModelHost {

    /** How the screen answers the view model's paging events. */
    interface ListStateView {
        /** Finds the list and its adapter; screens that set them up elsewhere leave it empty. */
        fun initViews() {}

        fun showLoading()

        /** The last page has come: no more pages to load. */
        fun loadMore()

        fun showEmpty()

        /** A later page failed to load. */
        fun onLoadMoreEnd()

        fun showError(msg: String?)
    }
}
