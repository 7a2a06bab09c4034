package modules.forum.main.ui.view;

import modules.forum.main.data.model.forum.ForumListInfo;

/** What CommunityPresenter hands to the community page. */
public interface CommunityDetailView {
    void showForumList(ForumListInfo forumInfo);

    void showLoading(String msg);

    void showError(String error);

    void showEmpty();

    void hideLoading();
}
