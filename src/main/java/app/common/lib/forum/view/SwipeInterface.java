package app.common.lib.forum.view;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.ForumsInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

/** What the board presenter reports to its screen. */
public interface SwipeInterface {
    void onForumLoaded(ForumsInfo forumsInfo);

    void onTopicsLoaded(TopicListInfo info);

    /** No posts came: responseCode is the answer's state ("101": no access to the board). */
    void onEmptyData(String responseCode);

    void showError(String msg);

    void hideLoading();

    void onAuditMessage(AuditBean readAudit);

    /** The answer to "may I post here" (real-name state and the server's message). */
    void onSpeechState(MsgInfo msgInfo);

    void onLoadComplete(String key);

    void onVideoClickSuccess(String msg);

    void onVideoClickFailed(String msg);

    /** This build has no swipe-to-close layer, so a screen has nothing to set up for it. */
    default void initSwipeBack() {
    }
}
