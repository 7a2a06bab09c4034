/*
 * Searches users page by page through ForumApi. searchUsers builds the request parameters and
 * subscribes on the IO scheduler. onAnswer and onFailed then sort each answer on the main thread.
 * Each subscription is held in one CompositeDisposable that detach clears. The offset decides the
 * kind of error the view receives.
 */
package app.forum.core.ui.presenter.impl;

import android.content.Context;

import java.util.Map;

import app.forum.core.data.api.ForumApi;
import app.forum.core.data.bean.entity.SearchUserResult;
import app.forum.core.ui.view.SearchUserView;
import app.util.RequestParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Searches the forum's users by keyword, page by page: a page with users goes to
 * onSearchUserResult; an empty page reports 1001 (first page) or 1002 (later page); a failed first
 * page shows the error.
 */
public class SearchUserPresenter {
    private final Context context;
    private final SearchUserView view;
    /**
     * Every search started by searchUsers is added here. detach clears it, disposing the pending
     * requests so none answers the view afterwards. The composite stays usable, so a later search
     * still works.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    public SearchUserPresenter(Context context, SearchUserView view) {
        this.context = context;
        this.view = view;
    }

    public void searchUsers(String keyword, int offset, int limit) {
        Map<String, String> params = RequestParams.getStringParams(context);
        // A null keyword is sent as an empty string.
        params.put("keyword", keyword == null ? "" : keyword);
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        requests.add(ForumApi.getInstance().searchUsers(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> onAnswer(answer, offset), e -> onFailed(e.getMessage(), offset)));
    }

    private void onAnswer(SearchUserResult answer, int offset) {
        if (!"1".equals(answer.state)) {
            onFailed(answer.msg, offset);
            return;
        }
        // A null data, null users or empty list is "nothing found". For example, offset 0 gives
        // 1001 and offset 20 gives 1002.
        if (answer.data == null || answer.data.users == null || answer.data.users.isEmpty()) {
            view.onSearchUserError(offset == 0 ? 1001 : 1002);
        } else {
            view.onSearchUserResult(answer);
        }
    }

    private void onFailed(String message, int offset) {
        // A later page that fails gets 1002, the same code as an empty later page, so the view
        // can't tell them apart.
        if (offset == 0) {
            view.showError(message);
        } else {
            view.onSearchUserError(1002);
        }
    }

    public void detach() {
        requests.clear();
    }
}
