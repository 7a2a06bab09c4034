/*
 * Runs the composer's requests through ForumApi on the io scheduler and reports each result to
 * AddDiscussView on the main thread. submitPost checks the title and content, then stores the
 * board id in forumId. loadTopicList reads that field, so it must follow a submitPost. Without
 * one, it asks with an empty b_forum_id.
 */
package app.forum.core.mvp.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.ClassListInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

import java.util.List;
import java.util.Map;

import app.forum.core.data.api.ForumApi;
import app.forum.core.data.bean.bbs.BbsConfig;
import app.forum.core.mvp.view.AddDiscussView;
import app.util.RequestParams;
import app.util.ToastUtils;
import forum.html.HtmlUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The new-post composer's requests: the picture limits, the post (new, or the edit of topicId) and
 * then the board's newest posts, to open the one just sent. A post with no title or no content is
 * refused.
 */
public class AddDiscussPresenter {
    /**
     * Shown as a toast, not through the view, when the title is null or only whitespace.
     */
    public static final String NO_TITLE = "请输入标题";
    public static final String NO_CONTENT = "请输入内容";

    private final Context context;
    private final AddDiscussView view;
    /**
     * Set only by submitPost, and kept even when the post is refused or the request fails. It is
     * null until then.
     */
    private String forumId;

    public AddDiscussPresenter(Context context, AddDiscussView view) {
        this.context = context;
        this.view = view;
    }

    public void loadBbsConfig() {
        ForumApi.getInstance().loadBbsConfig(RequestParams.getStringParams(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBbsConfig, e -> view.showError(e.getMessage()));
    }

    private void onBbsConfig(GVDataObject<BbsConfig> result) {
        // The state is compared as the string "1" here. onSubmitted compares MsgInfo.state with
        // the int 1.
        if ("1".equals(result.getState())) {
            view.onConfigLoaded(result.getData());
        } else {
            view.showError(result.getMsg());
        }
    }

    /** isGame "1": forumId is a game's board. */
    public void submitPost(String topicId, String forumId, String title, String html, String isGame, String classId,
                           List<ClassListInfo> classList) {
        if (title == null || TextUtils.isEmpty(title.trim())) {
            ToastUtils.show(context, NO_TITLE);
            return;
        }
        // Checked only after the title, so a post missing both shows only NO_TITLE.
        if (HtmlUtils.isBlank(html)) {
            ToastUtils.show(context, NO_CONTENT);
            return;
        }
        // Stored before the request, so a later loadTopicList asks for this board even if the post
        // fails.
        this.forumId = forumId;
        Map<String, String> params = RequestParams.getStringParams(context);
        // Each null argument is sent as an empty string rather than left out. A null topicId
        // therefore sends an empty b_post_id instead of an edit target.
        params.put("b_post_id", topicId == null ? "" : topicId);
        params.put("b_forum_id", forumId == null ? "" : forumId);
        params.put("post_name", title.trim());
        params.put("post_content", HtmlUtils.normalize(html));
        params.put("is_game", isGame == null ? "" : isGame);
        params.put("class_id", classId == null ? "" : classId);
        // Both outcomes below call hideLoading, so the loading state never outlives the request.
        view.showLoading(null);
        ForumApi.getInstance().addPost(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSubmitted, e -> {
                    view.hideLoading();
                    ToastUtils.show(context, e.getMessage());
                });
    }

    private void onSubmitted(MsgInfo msg) {
        view.hideLoading();
        view.showMsgInfo(msg);
        // Only state 1 goes on to onPostSubmitted. Otherwise the server's message is toasted,
        // after showMsgInfo has already received it.
        if (msg.state == 1) {
            view.onPostSubmitted();
        } else {
            ToastUtils.show(context, msg.msg);
        }
    }

    /** One page of the board's newest posts. */
    public void loadTopicList(int offset, int limit) {
        Map<String, String> params = RequestParams.getStringParams(context);
        params.put("b_forum_id", forumId == null ? "" : forumId);
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        params.put("order_by", "new");
        // Success and failure both reach onTopicCreated, with null standing for failure. A reply's
        // data is passed on without checking its state.
        ForumApi.getInstance().loadTopicList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view.onTopicCreated(result.getData()), e -> view.onTopicCreated(null));
    }
}
