/*
 * Fetches the community's forum list off the main thread and reports the outcome to
 * CommunityDetailView. The request is subscribed on the io scheduler and its answer is observed on
 * the main thread, so each call into the view happens on the UI thread. A failed request and a
 * server answer whose state is not "1" both end in showError; otherwise onLoaded chooses between
 * the empty view and the list.
 */
package modules.forum.main.ui.presenter.impl;

import android.content.Context;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import app.forum.core.data.api.ForumApi;
import app.util.RequestParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import modules.forum.main.data.model.forum.ForumListInfo;
import modules.forum.main.ui.view.CommunityDetailView;

/**
 * Loads the community's forums for CommunityDetailView: the list, the empty view when there are
 * none, or the error with the server's message.
 */
public class CommunityPresenter {
    private final Context context;
    private final CommunityDetailView view;

    public CommunityPresenter(Context context, CommunityDetailView view) {
        this.context = context;
        this.view = view;
    }

    public void loadForumList() {
        ForumApi.getInstance().loadCommunityList(RequestParams.getStringParams(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoaded, e -> view.showError(e.getMessage()));
    }

    private void onLoaded(GVDataObject<ForumListInfo> result) {
        // Any state other than "1" counts as an error even when data is present, and the server's
        // message goes to the view as it is.
        if (!"1".equals(result.getState())) {
            view.showError(result.getMsg());
            return;
        }
        ForumListInfo info = result.getData();
        // A missing body, a missing list and a list with zero forums all show the empty view
        // instead of an empty list.
        if (info == null || info.list == null || info.list.isEmpty()) {
            view.showEmpty();
            return;
        }
        view.showForumList(info);
    }
}
