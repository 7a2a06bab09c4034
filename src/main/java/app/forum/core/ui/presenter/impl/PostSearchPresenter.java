/*
 * Loads pages of posts from ForumApi and passes them to PostSearchView. Both public methods hand
 * their request to load, which runs it on the IO scheduler and delivers on the main thread. The
 * outcome then depends on whether this is the first page and whether it came from a search. Every
 * failure goes through failed, whether the answer's state isn't "1" or the stream errors. The view
 * is the only shared state.
 */
package app.forum.core.ui.presenter.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;
import java.util.Map;

import app.forum.core.data.api.ForumApi;
import app.forum.core.data.bean.entity.PostItem;
import app.forum.core.ui.contract.PostSearchView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages of posts to link: the user's own ("page_start", "page_max") or those matching
 * "query_content". A first page with none shows the no-data page; a later page that fails lets
 * load more try again.
 */
public class PostSearchPresenter {
    private final PostSearchView view;

    public PostSearchPresenter(PostSearchView view) {
        this.view = view;
    }

    public void getPostList(Map<String, String> params) {
        load(ForumApi.getInstance().loadPostList(params), params, false);
    }

    public void searchPost(Map<String, String> params) {
        load(ForumApi.getInstance().searchPosts(params), params, true);
    }

    private void load(Observable<GVDataObject<List<PostItem>>> request, Map<String, String> params, boolean search) {
        // First only when page_start is exactly "0"; a missing key counts as a later page. For
        // example, page_start "20" is a later page.
        boolean first = "0".equals(params.get("page_start"));
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<GVDataObject<List<PostItem>>>bindAutoDispose())
                .subscribe(result -> {
                    // A null state also counts as a failure; the server's message is shown or
                    // dropped, depending on the page.
                    if (!"1".equals(result.getState())) {
                        failed(first, result.getMsg());
                        return;
                    }
                    List<PostItem> list = result.getData();
                    // An empty or null list on a later page isn't a no-data case; it reaches
                    // showSearchResult or showPostList with first false.
                    if (first && (list == null || list.isEmpty())) {
                        view.showNoDataView();
                    } else if (search) {
                        view.showSearchResult(first, list);
                    } else {
                        view.showPostList(first, list);
                    }
                }, e -> failed(first, e.getMessage()));
    }

    /**
     * A first-page failure replaces the page with the error view; a later page only reports the
     * failed load more.
     */
    private void failed(boolean first, String msg) {
        if (first) {
            view.showErrorView(msg);
        } else {
            view.onLoadMoreFailed();
        }
    }
}
