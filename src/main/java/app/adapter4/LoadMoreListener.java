package app.adapter4;

/**
 * Asked by HeaderFooterAdapter for the next page when the footer is bound.
 */
public interface LoadMoreListener {
	void onLoadMore();
}
