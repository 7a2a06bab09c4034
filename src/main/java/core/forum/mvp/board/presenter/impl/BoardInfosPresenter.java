/*
 * Drives the board introduction screen. loadBoardInfos adds the forum id to the common parameters,
 * shows loading and runs the request on the io scheduler. On the main thread, onLoaded or the
 * error handler then picks the view state. detachView clears the view and the request, and each
 * callback checks the view first.
 */
package core.forum.mvp.board.presenter.impl;

import android.content.Context;

import com.torvenix.pellanix.forum.bean.BoardInfosBean;

import java.util.Map;

import app.forum.core.data.api.ForumApi;
import app.util.RequestParams;
import core.forum.mvp.board.view.BoardInfosView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one board's introduction ("b_forum_id") for BoardInfosView: the board, the lose state when
 * the server refuses, or the error state when the request fails. After detachView nothing more
 * reaches the view.
 */
public class BoardInfosPresenter {
    private final Context context;
    private BoardInfosView view;
    private Disposable request;

    public BoardInfosPresenter(Context context, BoardInfosView view) {
        this.context = context;
        this.view = view;
    }

    public void loadBoardInfos(String forumId) {
        if (view == null) {
            return;
        }
        Map<String, String> params = RequestParams.getStringParams(context);
        if (forumId != null) {
            params.put("b_forum_id", forumId);
        }
        view.showLoading("加载中...");
        // A repeated call cancels the earlier request, so a slower older answer cannot overwrite
        // the newer one.
        if (request != null) {
            request.dispose();
        }
        request = ForumApi.getInstance().loadBoardInfos(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoaded, e -> {
                    if (view != null) {
                        view.showErrorState(e.getMessage());
                    }
                });
    }

    private void onLoaded(BoardInfosBean bean) {
        if (view == null) {
            return;
        }
        // Only state 1 with data shows the board. State 1 with null data still goes to the lose
        // state with the server's message.
        if (bean.state == 1 && bean.data != null) {
            view.showBoardInfo(bean);
        } else {
            view.showLoseState(bean.msg);
        }
    }

    public void detachView() {
        view = null;
        if (request != null) {
            request.dispose();
            request = null;
        }
    }
}
