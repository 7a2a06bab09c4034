package app.forum.core.ui.view;

import app.forum.core.data.bean.entity.SearchUserResult;

/** What SearchUserPresenter hands to the user search page. */
public interface SearchUserView {
    void onSearchUserResult(SearchUserResult bean);

    /** 1001: the first page is empty; 1002: a later page is empty or failed. */
    void onSearchUserError(int errorState);

    void showError(String errorMsg);

    void showLoading(String msg);

    void hideLoading();
}
