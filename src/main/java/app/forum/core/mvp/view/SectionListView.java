package app.forum.core.mvp.view;

import app.forum.core.data.model.bean.SectionListResponse;

/** What SectionListPresenter hands to the board-list screen. */
public interface SectionListView {
    void hideLoading();

    void showError(String errorMessage);

    void showTip(String tip);

    void showEmptyView();

    void showSectionList(SectionListResponse sectionListResponse);
}
