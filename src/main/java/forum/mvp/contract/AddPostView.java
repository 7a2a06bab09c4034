/*
 * Callbacks from AddPostPresenter. showUploadLimit or showFailure answer the limit request, and
 * replySuccess or showError answer a reply. showError also refuses a blank one.
 */
package forum.mvp.contract;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

import forum.data.bean.upload.UploadLimitInfo;

/** What the reply composer's presenter tells the screen. */
public interface AddPostView {
    void hideLoading();

    void showUploadLimit(UploadLimitInfo info);

    void showTopicListInfo(TopicListInfo data);

    void showFailure(String msg);

    void replySuccess();

    void showMsgInfo(MsgInfo msg);

    void showError(String msg);

    void showEmpty(String msg);
}
