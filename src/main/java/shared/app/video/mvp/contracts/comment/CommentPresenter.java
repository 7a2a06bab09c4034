package shared.app.video.mvp.contracts.comment;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import shared.app.video.callback.RequestCallback;

/** A video's comments: a page of them, a new comment, a reply, and praise. */
public interface CommentPresenter {
    void loadComments(String videoId, int pageStart, int pageMax);

    void publishComment(String videoId, String content, String atIds, String deviceId, RequestCallback<GVDataObject> callback);

    void replyComment(String commentId, String content, String replyUserId, String atIds, String deviceId, RequestCallback<GVDataObject> callback);

    /** Praises ("flag" 1) or takes the praise back ("flag" 2) from a comment, or from its reply when replyId is set. */
    void praiseComment(String commentId, String replyId, String flag, RequestCallback<GVDataObject> callback);
}
