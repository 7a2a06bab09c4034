/*
 * Holds two requests to ForumApi, each built from RequestParams plus one key of its own. Both run
 * on the IO scheduler and answer TitleView on the main thread. No subscription is kept, so nothing
 * cancels a request once it has started. A failure to wear titles is turned into a MsgInfo, so the
 * view handles success and error through the same callback.
 */
package app.forum.core.ui.presenter.impl;

import android.content.Context;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.TitleInfo;

import java.util.ArrayList;
import java.util.Map;

import app.forum.core.data.api.ForumApi;
import app.forum.core.ui.view.TitleView;
import app.util.RequestParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Loads the dress-up titles for TitleView and wears a selection of them. */
public class TitlePresenter {
    private final Context context;
    private final TitleView view;

    public TitlePresenter(Context context, TitleView view) {
        this.context = context;
        this.view = view;
    }

    /** The user's and the newest titles from offset. */
    public void loadTitles(String offset) {
        Map<String, String> params = RequestParams.getStringParams(context);
        params.put("offset", offset);
        ForumApi.getInstance().loadTitles(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onNewTitleResult, e -> view.showError(e.getMessage()));
    }

    /** Wears the selected titles (none when empty); the answer goes to onOwnTitleResult. */
    public void useTitles(ArrayList<TitleInfo> selectorTitle) {
        // Ids are joined with commas and no trailing comma. For example, ids 3 and 7 give "3,7",
        // and an empty list sends an empty title_ids.
        StringBuilder ids = new StringBuilder();
        for (TitleInfo title : selectorTitle) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(title.id);
        }
        Map<String, String> params = RequestParams.getStringParams(context);
        params.put("title_ids", ids.toString());
        ForumApi.getInstance().useTitles(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> view.onOwnTitleResult(msg, selectorTitle), e -> {
                    // Only msg is set on this MsgInfo. The view receives it, together with the
                    // same selection, in place of the server's answer.
                    MsgInfo failed = new MsgInfo();
                    failed.msg = e.getMessage();
                    view.onOwnTitleResult(failed, selectorTitle);
                });
    }
}
