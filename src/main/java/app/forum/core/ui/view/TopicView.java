package app.forum.core.ui.view;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.Comment;

import app.forum.core.data.model.bean.CommentPage;
import app.forum.core.data.model.bean.RewardRecordResponse;
import app.forum.core.data.model.bean.TopicDetail;

/** The post screen, as its presenter, adapter and dialogs answer it. */
public interface TopicView {
    void showMessage(String message);

    void openAddPost();

    void hideLoading();

    /** The post could not be loaded. */
    void showError(String error);

    void onTopicDetail(TopicDetail topicDetail);

    void showToastMessage(String message);

    void onMoveResult(MsgInfo msgInfo);

    void onReportResult(MsgInfo msgInfo);

    /** The post has no rewards yet. */
    void checkRewardData(String bamenIdToken);

    void onRewardRecords(RewardRecordResponse response);

    void onVideoClickReported(String from);

    void onVideoClickReportFailed(String from);

    /** The user asks to reward the post or a comment. */
    void onReward(String foreignId, String rewardType, String userState);

    /** The right to reply (type "1"). */
    void onReplyPermission(MsgInfo msgInfo);

    void onAuditMessage(AuditBean auditBean);

    /** Pinned, essence, selected or locked. */
    void onManageResult(MsgInfo msgInfo);

    void onPostDeleted(MsgInfo msgInfo);

    void onCollectState(String topicId, String collectionState);

    void onUpvoteState(String topicId, String upvoteState);

    void onCommentsFailed(String errMsg);

    /** No comments on this page; code "101" says the post is not visible to the user. */
    void onCommentsEmpty(String code, String errMsg);

    void onCommentResult(MsgInfo msgInfo);

    /** The post's audit was decided. */
    void onAuditResult(MsgInfo msgInfo);

    void onHotComments(CommentPage page);

    void onCommentDeleted(MsgInfo msgInfo, Comment comment);

    void onComments(CommentPage page);

    void onFollowResult(GVDataObject gvDataObject);

    /** The right to open a comment's replies. */
    void onCommentPermission(MsgInfo msgInfo, String commentId);

    void onPlatform(String platform);
}
