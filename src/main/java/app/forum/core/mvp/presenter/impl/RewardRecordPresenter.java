/*
 * Builds a reward_records page query, sends it through ForumApi on the io scheduler and handles
 * the reply on the main thread. The offset the caller passes is carried into both handlers and
 * decides every message, with offset 0 treated as the first page. A reply whose state is not "1"
 * takes the same path as a network failure.
 */
package app.forum.core.mvp.presenter.impl;

import android.content.Context;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

import app.forum.core.data.api.ForumApi;
import app.forum.core.data.model.bean.RewardRecordResponse;
import app.forum.core.mvp.view.RewardRecordView;
import app.util.RequestParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the rewards of one post or reply page by page for RewardRecordView: a page with records,
 * "打赏记录数据为空" when the first page has none, "没有更多啦" when a later page has none, or the
 * error (showError for the first page, showLoadError for later ones).
 */
public class RewardRecordPresenter {
    public static final String EMPTY_MESSAGE = "打赏记录数据为空";
    public static final String NO_MORE_MESSAGE = "没有更多啦";

    private final Context context;
    private final RewardRecordView view;

    public RewardRecordPresenter(Context context, RewardRecordView view) {
        this.context = context;
        this.view = view;
    }

    public void loadRewardRecords(String foreignId, String rewardType, String rewardUserId, int offset, int limit) {
        Map<String, String> params = RequestParams.getStringParams(context);
        // Each of the three filters is left out of the query when null, rather than sent as an
        // empty value.
        if (foreignId != null) {
            params.put("b_foreign_id", foreignId);
        }
        if (rewardType != null) {
            params.put("reward_type", rewardType);
        }
        if (rewardUserId != null) {
            params.put("reward_user_id", rewardUserId);
        }
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        ForumApi.getInstance().loadRewardRecords(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onLoaded(result, offset), e -> onFailed(e.getMessage(), offset));
    }

    private void onLoaded(GVDataObject<RewardRecordResponse> result, int offset) {
        // The string state is compared, so a missing state also counts as a failure, with the
        // server's msg as the message.
        if (!"1".equals(result.getState())) {
            onFailed(result.getMsg(), offset);
            return;
        }
        RewardRecordResponse response = result.getData();
        // Null data, a null list and an empty list all count as no records. For example, offset 0
        // shows EMPTY_MESSAGE, while offset 20 shows NO_MORE_MESSAGE.
        if (response == null || response.records == null || response.records.isEmpty()) {
            view.showLoadMoreMessage(offset == 0 ? EMPTY_MESSAGE : NO_MORE_MESSAGE);
            return;
        }
        view.showRecords(response);
    }

    /**
     * The message may be null when the exception or the reply carries none.
     */
    private void onFailed(String message, int offset) {
        if (offset == 0) {
            view.showError(message);
        } else {
            view.showLoadError(message);
        }
    }
}
