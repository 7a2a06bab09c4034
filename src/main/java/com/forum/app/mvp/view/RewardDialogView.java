/*
 * Callbacks a RewardDialogPresenter uses to hand load and reward answers to the screen; it calls
 * them on the main thread, each carrying the server's msg or the error's message.
 */
package com.forum.app.mvp.view;

import com.forum.app.data.bean.reward.RewardResultBean;
import com.torvenix.pellanix.forum.bean.RewardBean;

/** What the reward dialog's presenter tells the screen. */
public interface RewardDialogView {
    void bindRewardData(RewardBean rewardBean);

    void onRewardSuccess(RewardResultBean result);

    void hideLoading();

    void showError(String msg);

    void showEmptyState(String msg);

    void showContentError(String msg);

    void showNetworkStatus(String msg);

    void showRewardError(String msg);

    void showBindPhoneDialog(String label);

    void showRewardUserNotBound(String label);

    void showRewardFailure(String msg);
}
