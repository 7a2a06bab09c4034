/*
 * Every call builds its parameters from params(), then adds its own keys and goes through
 * request(). request() runs the call on the IO scheduler and answers on the main thread. Load
 * methods sort each answer into a data callback or an empty callback. Action methods pass the
 * answer on, or a toast when the state isn't success. topicId, context and view are fixed at
 * construction and shared by all calls.
 */
package app.forum.core.ui.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.Comment;

import java.util.Map;

import app.common.lib.forum.Constants;
import app.forum.core.data.api.ForumApi;
import app.forum.core.data.model.bean.CommentPage;
import app.forum.core.data.model.bean.RewardRecordResponse;
import app.forum.core.data.model.bean.TopicDetail;
import app.forum.core.ui.view.TopicView;
import app.util.RequestParams;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a post for its screen (the post, its rewards, hot comments and comment pages) and sends
 * what the user does to it (collect, like, follow, delete, manage, audit, the rights to reply).
 */
public class TopicPresenter {
    private final String topicId;
    private final Context context;
    private final TopicView view;

    public TopicPresenter(String topicId, Context context, TopicView view) {
        this.topicId = topicId;
        this.context = context;
        this.view = view;
    }

    /**
     * Several callers put their own postId under b_post_id afterwards, replacing topicId for that
     * request.
     */
    private Map<String, String> params() {
        Map<String, String> params = RequestParams.getStringParams(context);
        if (topicId != null) {
            params.put("b_post_id", topicId);
        }
        return params;
    }

    /**
     * The subscription isn't kept, so these requests can't be cancelled and answer the view
     * whenever they finish.
     */
    private <T> void request(Observable<T> observable, Consumer<T> onAnswer, Consumer<Throwable> onError) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onAnswer, onError);
    }

    private <T> void request(Observable<T> observable, Consumer<T> onAnswer) {
        // Callers without their own error handler show one fixed service-error toast.
        request(observable, onAnswer, e -> view.showToastMessage("社区服务异常，请稍后尝试"));
    }

    /** The post itself; an answer without a post is an error. */
    public void loadTopicDetail() {
        request(ForumApi.getInstance().loadTopicDetail(params()), (GVDataObject<TopicDetail> answer) -> {
            TopicDetail detail = answer.getData();
            // Success needs STATE_SUCCESS and at least one topic in the first group. Anything less
            // goes to onCommentsEmpty with the server's state and msg.
            if (Constants.STATE_SUCCESS.equals(answer.getState()) && detail != null && detail.groups != null
                    && !detail.groups.isEmpty() && detail.groups.get(0).topics != null
                    && !detail.groups.get(0).topics.isEmpty()) {
                view.onTopicDetail(detail);
            } else {
                view.onCommentsEmpty(answer.getState(), answer.getMsg());
            }
            // hideLoading runs after either branch, but not on the error path, which calls
            // showError instead.
            view.hideLoading();
        }, e -> view.showError(e.getMessage()));
    }

    /** The first page of the post's rewards. */
    public void loadRewardRecords() {
        Map<String, String> params = params();
        // The reward target is topicId, with reward_type "1" and the first 10 records.
        params.put("b_foreign_id", topicId);
        params.put("reward_type", "1");
        params.put("offset", "0");
        params.put("limit", "10");
        request(ForumApi.getInstance().loadRewardRecords(params), (GVDataObject<RewardRecordResponse> answer) -> {
            RewardRecordResponse response = answer.getData();
            // The state isn't checked: null data, an empty list or an error all lead to
            // checkRewardData.
            if (response != null && response.records != null && !response.records.isEmpty()) {
                view.onRewardRecords(response);
            } else {
                view.checkRewardData(topicId);
            }
        }, e -> view.checkRewardData(topicId));
    }

    public void loadHotComments(String postId) {
        Map<String, String> params = params();
        // Replaces the b_post_id from params() with the given postId.
        params.put("b_post_id", postId);
        request(ForumApi.getInstance().loadHotComments(params), (GVDataObject<CommentPage> answer) -> {
            // The state isn't checked and errors are ignored, so a failure leaves the hot comments
            // as they were.
            if (answer.getData() != null && answer.getData().comments != null) {
                view.onHotComments(answer.getData());
            }
        }, e -> { });
    }

    /** One page of comments; with a commentId the page that holds that comment. */
    public void loadComments(String commentId, String sortType, String sortOrder, int offset, int limit) {
        Map<String, String> params = params();
        // A null or empty commentId leaves b_comment_id out, so the page is chosen by offset
        // alone.
        if (!TextUtils.isEmpty(commentId)) {
            params.put("b_comment_id", commentId);
        }
        params.put("sort_type", sortType);
        params.put("sort_order", sortOrder);
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        request(ForumApi.getInstance().loadComments(params), (GVDataObject<CommentPage> answer) -> {
            CommentPage page = answer.getData();
            // page.size must be above zero as well. For example, a page with a non-null comments
            // list but size 0 goes to onCommentsEmpty.
            if (Constants.STATE_SUCCESS.equals(answer.getState()) && page != null && page.comments != null
                    && page.size > 0) {
                view.onComments(page);
            } else {
                view.onCommentsEmpty(answer.getState(), answer.getMsg());
            }
        }, e -> view.onCommentsFailed(e.getMessage()));
    }

    public void collect(String postId, String state) {
        Map<String, String> params = params();
        params.put("b_post_id", postId);
        params.put("state", state);
        // On success the view gets the requested state, not a state read from the answer.
        request(ForumApi.getInstance().collect(params), answer -> {
            if (Constants.STATE_SUCCESS.equals(answer.getState())) {
                view.onCollectState(postId, state);
            } else {
                view.showToastMessage(answer.getMsg());
            }
        });
    }

    public void upvote(String postId, String state) {
        Map<String, String> params = params();
        params.put("b_post_id", postId);
        params.put("state", state);
        request(ForumApi.getInstance().upvote(params), answer -> {
            if (Constants.STATE_SUCCESS.equals(answer.getState())) {
                view.onUpvoteState(postId, state);
            } else {
                view.showToastMessage(answer.getMsg());
            }
        });
    }

    public void follow(Map<String, String> params) {
        // The caller's map is sent as given, without the base parameters from params().
        request(ForumApi.getInstance().follow(params), view::onFollowResult);
    }

    public void reportVideoWatch(Map<String, String> params) {
        // Both outcomes are tagged "topic" so the view knows where the report came from.
        request(ForumApi.getInstance().reportVideoWatch(params),
                answer -> view.onVideoClickReported("topic"), e -> view.onVideoClickReportFailed("topic"));
    }

    /** type "1": may the user reply to the post. */
    public void checkReplyPermission(String type) {
        request(ForumApi.getInstance().checkPostPermission(permission(type)), view::onReplyPermission);
    }

    /** May the user open the replies of the comment commentId. */
    public void checkCommentPermission(String commentId) {
        // Type "2" is sent. commentId isn't sent; it is only handed back with the answer.
        request(ForumApi.getInstance().checkPostPermission(permission("2")),
                msgInfo -> view.onCommentPermission(msgInfo, commentId));
    }

    private Map<String, String> permission(String type) {
        Map<String, String> params = params();
        params.put("type", type);
        return params;
    }

    public void deleteComment(Comment comment) {
        Map<String, String> params = params();
        // The comment is identified by comment.id, and the whole Comment is returned to the view
        // so it can remove that entry.
        params.put("b_comment_id", comment.id);
        request(ForumApi.getInstance().deleteComment(params), msgInfo -> view.onCommentDeleted(msgInfo, comment));
    }

    public void deletePost(String postId) {
        Map<String, String> params = params();
        params.put("b_post_id", postId);
        request(ForumApi.getInstance().deletePost(params), view::onPostDeleted);
    }

    /** action is "top", "essence", "selected" or "lock"; state "1" sets it, "0" clears it. */
    public void managePost(String postId, String action, String state) {
        Map<String, String> params = params();
        params.put("b_post_id", postId);
        params.put("action", action);
        params.put("state", state);
        request(ForumApi.getInstance().managePost(params), view::onManageResult);
    }

    public void auditPost(String postId, String auditState) {
        Map<String, String> params = params();
        params.put("b_post_id", postId);
        params.put("audit_state", auditState);
        request(ForumApi.getInstance().auditPost(params), view::onAuditResult);
    }

    /** The board's audit counts, after an audit decision. */
    public void loadAuditMessage(String forumId) {
        Map<String, String> params = params();
        params.put("b_forum_id", forumId);
        // Non-success answers and errors are ignored, so the audit counts stay as they were.
        request(ForumApi.getInstance().loadAuditMessage(params), answer -> {
            if (Constants.STATE_SUCCESS.equals(answer.getState())) {
                view.onAuditMessage(answer.getData());
            }
        }, e -> { });
    }
}
