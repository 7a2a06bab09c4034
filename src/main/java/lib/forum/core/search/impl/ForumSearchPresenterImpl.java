package lib.forum.core.search.impl;

import java.util.Map;

import app.forum.core.data.api.ForumApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.forum.core.search.contract.api.ForumSearchPresenter;
import lib.forum.core.search.contract.api.ForumSearchView;

/** Asks the forum's game search and hands the games (null when it failed or was refused) to the view. */
public class ForumSearchPresenterImpl implements ForumSearchPresenter {
    private final ForumSearchView view;

    public ForumSearchPresenterImpl(ForumSearchView view) {
        this.view = view;
    }

    @Override
    public void fuzzySearch(Map<String, Object> params) {
        ForumApi.getInstance().searchApps(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view.showFuzzySearchList("1".equals(result.getState()) ? result.getData() : null),
                        e -> view.showFuzzySearchList(null));
    }
}
