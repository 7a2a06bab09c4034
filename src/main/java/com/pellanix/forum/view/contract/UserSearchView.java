/*
 * bindAutoDispose ties each request to the screen's lifecycle; the show methods report first
 * pages, later pages, empty results and failures.
 */
package com.pellanix.forum.view.contract;

import com.pellanix.forum.data.model.bean.SearchUserItem;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.List;

/** What the mention picker's presenter tells the screen. */
public interface UserSearchView {
    <T> AutoDisposeConverter<T> bindAutoDispose();

    void showNoData();

    void showLoading();

    /**
     * isRefresh is true for a first page.
     */
    void showUserList(boolean isRefresh, List<SearchUserItem> list);

    void showSearchUsers(boolean isRefresh, List<SearchUserItem> list);

    void showLoadMoreFail();

    void showLoadMoreEnd();

    void showError(String msg);
}
