/*
 * Builds the reward-record query from the shared public parameters plus the five filter and paging
 * values, runs it on an io thread and gives the view a list or null on the main thread. Each call
 * starts its own request, so answers reach the view in the order the responses arrive, not the
 * order of the calls.
 */
package com.torvenix.gamevideo.mvp.presenter;

import android.content.Context;

import com.torvenix.gamevideo.bean.GVShangMoreBean;
import com.torvenix.gamevideo.mvp.contract.ShangMoreContract;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;
import java.util.Map;

import app.util.PublicParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.core.commons.ui.support.BaseObserver;
import lib.core.gamevideo.api.GameVideoApi;

/**
 * Loads a page of reward records from the game-video service; answers come back on the main thread.
 */
public class ShangMorePresenter implements ShangMoreContract.Presenter {
    private final Context context;
    private final ShangMoreContract.View view;

    public ShangMorePresenter(Context context, ShangMoreContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadRecords(String foreignId, String rewardType, String rewardUserId, int pageStart, int pageMax) {
        // Null ids are sent as empty strings, so every key is always present. The paging values go
        // out as decimal text; for example, 2 and 20 become "2" and "20".
        Map<String, String> params = PublicParams.getStringParams(context);
        params.put("foreign_id", foreignId == null ? "" : foreignId);
        params.put("reward_type", rewardType == null ? "" : rewardType);
        params.put("reward_user_id", rewardUserId == null ? "" : rewardUserId);
        params.put("page_start", String.valueOf(pageStart));
        params.put("page_max", String.valueOf(pageMax));
        GameVideoApi.getInstance().loadRewardRecords(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<List<GVShangMoreBean>>>() {
                    @Override
                    public void onNext(GVDataObject<List<GVShangMoreBean>> result) {
                        // Only state "1" counts as success. Any other state reaches the view as
                        // null, the same as a network error.
                        view.showRecords("1".equals(result.getState()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's own error handling runs first, then the view is told
                        // the load failed.
                        super.onError(e);
                        view.showRecords(null);
                    }
                });
    }
}
