/*
 * Asks the server for one forum aggregate's boards, running the request on the io scheduler and
 * answering on the main thread. loadSections builds the request and puts up the tip. onLoaded
 * picks one of three outcomes for SectionListView: an error, the empty view or the list. A thrown
 * error goes straight to showError.
 */
package app.forum.core.mvp.presenter.impl;

import android.content.Context;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

import app.forum.core.data.api.ForumApi;
import app.forum.core.data.model.bean.SectionListResponse;
import app.forum.core.mvp.view.SectionListView;
import app.util.RequestParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the boards of one forum aggregate for SectionListView: the list, the empty view when
 * there are none, or the error with the server's message.
 */
public class SectionListPresenter {
    private final Context context;
    private final SectionListView view;
    private final String forumAggregateId;

    public SectionListPresenter(Context context, SectionListView view, String forumAggregateId) {
        this.context = context;
        this.view = view;
        this.forumAggregateId = forumAggregateId;
    }

    /**
     * The tip goes up before the request starts, and this presenter never calls hideLoading
     * itself.
     */
    public void loadSections() {
        view.showTip("加载中...");
        Map<String, String> params = RequestParams.getStringParams(context);
        // A null id leaves forum_aggregate_id out of the request rather than sending an empty
        // value.
        if (forumAggregateId != null) {
            params.put("forum_aggregate_id", forumAggregateId);
        }
        // The view is only touched on the main thread. A thrown error passes its message, which
        // Throwable may leave null.
        ForumApi.getInstance().loadSections(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoaded, e -> view.showError(e.getMessage()));
    }

    private void onLoaded(GVDataObject<SectionListResponse> result) {
        // Only state "1" counts as success. Any other state, null included, shows the server's
        // msg.
        if (!"1".equals(result.getState())) {
            view.showError(result.getMsg());
            return;
        }
        SectionListResponse response = result.getData();
        // A missing data object, a null list and an empty list all end in the empty view.
        if (response == null || response.sections == null || response.sections.isEmpty()) {
            view.showEmptyView();
            return;
        }
        view.showSectionList(response);
    }
}
