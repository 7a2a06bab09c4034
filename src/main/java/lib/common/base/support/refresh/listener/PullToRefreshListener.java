package lib.common.base.support.refresh.listener;

/** What a PullToRefreshRecyclerView asks of its page: a pull from the top, or the end reached. */
public interface PullToRefreshListener {
    void onRefresh();

    void onLoadMore();
}
