/*
 * Builds one request per page from the common string params, the keyword, an offset and limit
 * window and an optional board id, then routes the answer by its state and offset. A refused state
 * and a network error both go through onFailed and are treated alike. Offset 0 marks the first
 * page throughout.
 */
package lib.forum.core.ui.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

import java.util.Map;

import app.forum.core.data.api.ForumApi;
import app.util.RequestParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import lib.forum.core.ui.view.SearchTopicView;

/**
 * Searches the forum's posts by keyword, page by page: a page with posts goes to showTopicList; an
 * empty page reports 1001 (first page) or 1002 (later page); a failed first page shows the error.
 */
public class SearchTopicPresenter {
    private final Context context;
    private final SearchTopicView view;
    private final CompositeDisposable requests = new CompositeDisposable();

    public SearchTopicPresenter(Context context, SearchTopicView view) {
        this.context = context;
        this.view = view;
    }

    public void searchTopics(String keyword, int offset, int limit, String forumId) {
        Map<String, String> params = RequestParams.getStringParams(context);
        // A null keyword is sent as an empty string rather than left out.
        params.put("keyword", keyword == null ? "" : keyword);
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        if (!TextUtils.isEmpty(forumId)) {
            params.put("b_forum_id", forumId);
        }
        requests.add(ForumApi.getInstance().searchTopics(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> onAnswer(answer, offset), e -> onFailed(e.getMessage(), offset)));
    }

    private void onAnswer(GVDataObject<TopicListInfo> answer, int offset) {
        // Any state other than "1" counts as a failure and carries the server's message along.
        if (!"1".equals(answer.getState())) {
            onFailed(answer.getMsg(), offset);
            return;
        }
        TopicListInfo info = answer.getData();
        if (info == null || info.data == null || info.data.isEmpty()) {
            view.onTopicLoadState(offset == 0 ? 1001 : 1002);
        } else {
            view.showTopicList(info);
        }
    }

    private void onFailed(String message, int offset) {
        // Only the first page has nothing on screen yet, so only there is the error shown; a
        // failed later page, e.g. offset 20, just ends loading with 1002.
        if (offset == 0) {
            view.showError(message);
        } else {
            view.onTopicLoadState(1002);
        }
    }

    /**
     * Drops pending answers so none reach the view after it is gone.
     */
    public void detach() {
        requests.clear();
    }
}
