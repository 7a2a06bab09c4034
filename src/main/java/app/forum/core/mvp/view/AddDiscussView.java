/*
 * Declares the callbacks the composer screen receives: the board's config, a submitted post, a
 * created topic, a message info, and the loading, error and plain-message displays.
 */
package app.forum.core.mvp.view;

import app.forum.core.data.bean.bbs.BbsConfig;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

/** What the new-post composer's presenter tells the screen. */
public interface AddDiscussView {
    void onConfigLoaded(BbsConfig bbsConfig);

    void onPostSubmitted();

    void onTopicCreated(TopicListInfo topicListInfo);

    void showMsgInfo(MsgInfo msgInfo);

    void showLoading(String msg);

    void hideLoading();

    void showError(String errorMsg);

    void showMessage(String message);
}
