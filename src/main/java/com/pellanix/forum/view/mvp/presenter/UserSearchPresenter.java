package com.pellanix.forum.view.mvp.presenter;

import com.pellanix.forum.data.model.bean.SearchUserItem;
import com.pellanix.forum.view.contract.UserSearchView;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;
import java.util.Map;

import app.forum.core.data.api.ForumApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages of users to mention: the default list pages by offset ("page_start" from 0), the search
 * ("search_content") by page number (from 1). An empty first page shows the no-data page, an empty
 * later one ends paging; a failed first page shows the error page, a failed later one lets load
 * more try again.
 */
public class UserSearchPresenter {
    private final UserSearchView view;

    public UserSearchPresenter(UserSearchView view) {
        this.view = view;
    }

    public void getUserList(Map<String, String> params) {
        load(ForumApi.getInstance().loadUserList(params), "0".equals(params.get("page_start")), false);
    }

    public void searchUsers(Map<String, String> params) {
        load(ForumApi.getInstance().pickUsers(params), "1".equals(params.get("page_start")), true);
    }

    private void load(Observable<GVDataObject<List<SearchUserItem>>> request, boolean first, boolean search) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<GVDataObject<List<SearchUserItem>>>bindAutoDispose())
                .subscribe(result -> {
                    if (!"1".equals(result.getState())) {
                        failed(first, result.getMsg());
                        return;
                    }
                    List<SearchUserItem> list = result.getData();
                    if (list == null || list.isEmpty()) {
                        if (first) {
                            view.showNoData();
                        } else {
                            view.showLoadMoreEnd();
                        }
                    } else if (search) {
                        view.showSearchUsers(first, list);
                    } else {
                        view.showUserList(first, list);
                    }
                }, e -> failed(first, e.getMessage()));
    }

    private void failed(boolean first, String msg) {
        if (first) {
            view.showError(msg);
        } else {
            view.showLoadMoreFail();
        }
    }
}
