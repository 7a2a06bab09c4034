/*
 * Builds every board request from one parameter map holding the board id, forum type and game id
 * when present. Each request goes through request, which subscribes on io, answers on the main
 * thread and sends a thrown error to view.showError. loadForumInfo and loadAuditMessage take the
 * board id as an argument. reload, the post list and the permission check use the board id fixed
 * at construction.
 */
package app.forum.core.ui.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.ForumsInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

import java.util.Map;

import app.common.lib.forum.view.SwipeInterface;
import app.forum.core.data.api.ForumApi;
import app.util.RequestParams;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a board for its screen: the board itself, a page of its posts in a column, the audit
 * counts and the right to post. A failed request reports showError; a page without posts reports
 * onEmptyData with the answer's state.
 */
public class BoradDetailPresenter {
    private final String forumId;
    private final String forumType;
    private final String gameId;
    private final Context context;
    private final SwipeInterface view;

    /** forumType is "1" for a game's board and empty for a community board. */
    public BoradDetailPresenter(String forumId, String forumType, String gameId, Context context, SwipeInterface view) {
        this.forumId = forumId;
        this.forumType = forumType;
        this.gameId = gameId;
        this.context = context;
        this.view = view;
    }

    /**
     * A null board id leaves b_forum_id out. An empty forum type or game id is also left out, so a
     * community board without a game sends neither.
     */
    private Map<String, String> params(String boardId) {
        Map<String, String> params = RequestParams.getStringParams(context);
        if (boardId != null) {
            params.put("b_forum_id", boardId);
        }
        if (!TextUtils.isEmpty(forumType)) {
            params.put("forum_type", forumType);
        }
        if (!TextUtils.isEmpty(gameId)) {
            params.put("b_game_id", gameId);
        }
        return params;
    }

    private <T> void request(Observable<T> observable, Consumer<T> onAnswer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onAnswer, e -> view.showError(e.getMessage()));
    }

    public void loadForumInfo(String boardId) {
        request(ForumApi.getInstance().loadForumInfo(params(boardId)), info -> {
            // An answer without data or b_forum reports showError(null) rather than a message.
            if (info.data != null && info.data.b_forum != null) {
                view.onForumLoaded(info);
            } else {
                view.showError(null);
            }
        });
    }

    /** Reloads the board after a login. */
    public void reload() {
        loadForumInfo(forumId);
    }

    public void loadTopicList(String orderBy, String needPoly, int offset, int limit, String classId) {
        Map<String, String> params = params(forumId);
        params.put("order_by", orderBy);
        // The column fragment passes its filter key here as need_poly.
        params.put("need_poly", needPoly);
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        // An empty or null class id is sent as "0", meaning the default column.
        params.put("class_id", TextUtils.isEmpty(classId) ? "0" : classId);
        request(ForumApi.getInstance().loadTopicList(params), (GVDataObject<TopicListInfo> answer) -> {
            TopicListInfo info = answer.getData();
            // Posts count only with state "1", data, a non-null list and a size above 0. Anything
            // else goes to onEmptyData with the raw state; for example, state "1" with size 0
            // reports onEmptyData("1").
            if ("1".equals(answer.getState()) && info != null && info.data != null && info.size > 0) {
                view.onTopicsLoaded(info);
            } else {
                view.onEmptyData(answer.getState());
            }
            // Runs after both branches, but not on a thrown error, where request calls only
            // showError.
            view.hideLoading();
        });
    }

    public void loadAuditMessage(String boardId) {
        request(ForumApi.getInstance().loadAuditMessage(params(boardId)), answer -> {
            // Answers whose state isn't "1" are dropped without telling the view.
            if ("1".equals(answer.getState())) {
                view.onAuditMessage(answer.getData());
            }
        });
    }

    /** type "0" asks to start a post. */
    public void checkPostPermission(String type) {
        Map<String, String> params = params(forumId);
        params.put("type", type);
        // The answer goes to onSpeechState as it is, with no state check here.
        request(ForumApi.getInstance().checkPostPermission(params), view::onSpeechState);
    }
}
