package app.community.forum.mvp.presenter;

import java.util.Map;

import app.community.forum.mvp.contract.view.BmVowView;
import app.forum.core.data.api.ForumApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The wish screen's requests on the forum ("forum_id"): the wish categories, the pinned notes, and
 * the wish itself. A list that fails or is refused comes back empty; a failed wish as null.
 */
public class BmVowPresenter {
    private final BmVowView view;

    public BmVowPresenter(BmVowView view) {
        this.view = view;
    }

    public void loadClassList(Map<String, String> params) {
        ForumApi.getInstance().loadClassList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view.showClassList("1".equals(result.getState()) ? result.getData() : null),
                        e -> view.showClassList(null));
    }

    public void loadStickyNotes(Map<String, String> params) {
        ForumApi.getInstance().loadStickyNotes(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view.showStickyNotes("1".equals(result.getState()) ? result.getData() : null),
                        e -> view.showStickyNotes(null));
    }

    public void submitVow(Map<String, String> params) {
        ForumApi.getInstance().submitVow(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onSubmitResult, e -> view.onSubmitResult(null));
    }
}
