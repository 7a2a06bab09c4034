package shared.app.video.mvp.contracts.comment;

import com.torvenix.gamevideo.bean.GVHomeCommentsBean;

/** The comment screen: a page of a video's comments, or null when the request failed. */
public interface CommentView {
    void onCommentsLoaded(GVHomeCommentsBean body);
}
