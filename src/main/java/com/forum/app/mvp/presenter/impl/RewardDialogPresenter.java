/*
 * Both requests start from the common parameter map of RequestParams.getStringParams, run on the
 * io scheduler and deliver on the main thread, where the answer is routed to RewardDialogView. A
 * thrown error goes to showError when loading and to showRewardError when submitting, each with
 * the error's message.
 */
package com.forum.app.mvp.presenter.impl;

import android.content.Context;

import com.forum.app.data.bean.reward.RewardResultBean;
import com.forum.app.mvp.view.RewardDialogView;
import com.torvenix.pellanix.forum.bean.RewardBean;

import java.util.Map;

import app.forum.core.data.api.ForumApi;
import app.util.RequestParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads what the reward dialog shows for a post or reply ("b_foreign_id", "reward_type") and sends
 * a reward: state 1 is done, 2 asks the user to bind a phone first, 3 says the rewarded user has
 * none; any other state is a refusal with the server's message.
 */
public class RewardDialogPresenter {
    private final Context context;
    private final RewardDialogView view;

    public RewardDialogPresenter(Context context, RewardDialogView view) {
        this.context = context;
        this.view = view;
    }

    public void getRewardData(String foreignId, String rewardType) {
        Map<String, String> params = RequestParams.getStringParams(context);
        // A null id or type is left out of the request, unlike submitReward, which sends "" for
        // each null value.
        if (foreignId != null) {
            params.put("b_foreign_id", foreignId);
        }
        if (rewardType != null) {
            params.put("reward_type", rewardType);
        }
        ForumApi.getInstance().loadRewardInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRewardData, e -> view.showError(e.getMessage()));
    }

    private void onRewardData(RewardBean bean) {
        // A state of 1 with a null data field still counts as a failure and shows bean.msg.
        if (bean.state == 1 && bean.data != null) {
            view.bindRewardData(bean);
        } else {
            view.showContentError(bean.msg);
        }
    }

    public void submitReward(String douNum, String baMenId, String words, String foreignId, String rewardType) {
        Map<String, String> params = RequestParams.getStringParams(context);
        // douNum is put as given, with no null check, unlike the other four values.
        params.put("bamen_dou_num", douNum);
        params.put("reward_user_id", baMenId == null ? "" : baMenId);
        params.put("reward_words", words == null ? "" : words);
        params.put("b_foreign_id", foreignId == null ? "" : foreignId);
        params.put("reward_type", rewardType == null ? "" : rewardType);
        ForumApi.getInstance().submitReward(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRewarded, e -> view.showRewardError(e.getMessage()));
    }

    private void onRewarded(RewardResultBean result) {
        if (result.state == 1) {
            // Only here does the view get the whole result object; the other branches get only its
            // msg.
            view.onRewardSuccess(result);
        } else if (result.state == 2) {
            view.showBindPhoneDialog(result.msg);
        } else if (result.state == 3) {
            view.showRewardUserNotBound(result.msg);
        } else {
            view.showRewardFailure(result.msg);
        }
    }
}
