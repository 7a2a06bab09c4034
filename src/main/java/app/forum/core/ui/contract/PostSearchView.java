/*
 * Declares what the post picker's screen receives: load-more finished or failed, search or list
 * results flagged as refresh or append, the no-data, loading and error views, and an AutoDispose
 * converter for streams.
 */
package app.forum.core.ui.contract;

import com.uber.autodispose.AutoDisposeConverter;

import java.util.List;

import app.forum.core.data.bean.entity.PostItem;

/** What the post picker's presenter tells the screen. */
public interface PostSearchView {
    void onLoadMoreFinished();

    void onLoadMoreFailed();

    void showSearchResult(boolean isRefresh, List<PostItem> list);

    void showPostList(boolean isRefresh, List<PostItem> list);

    void showNoDataView();

    void showLoadingView();

    void showErrorView(String msg);

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
