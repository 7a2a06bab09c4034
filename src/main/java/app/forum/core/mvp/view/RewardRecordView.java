package app.forum.core.mvp.view;

import app.forum.core.data.model.bean.RewardRecordResponse;

/** What RewardRecordPresenter hands to the reward-record screen. */
public interface RewardRecordView {
    void hideLoading();

    /** The first page failed. */
    void showError(String errorMessage);

    /** A later page failed. */
    void showLoadError(String message);

    void showTip(String tip);

    void showRecords(RewardRecordResponse rewardRecordResponse);

    /** The list is empty (first page) or has no more (later pages): the presenter's message. */
    void showLoadMoreMessage(String message);
}
