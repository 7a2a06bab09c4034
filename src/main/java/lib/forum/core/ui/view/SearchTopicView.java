package lib.forum.core.ui.view;

import com.torvenix.pellanix.forum.bean.TopicListInfo;

/** What SearchTopicPresenter hands to the post search page. */
public interface SearchTopicView {
    void showTopicList(TopicListInfo topicListInfo);

    /** 1001: the first page is empty; 1002: a later page is empty or failed. */
    void onTopicLoadState(int resultStatus);

    void showError(String errorMsg);

    void showLoading(String msg);

    void hideLoading();
}
