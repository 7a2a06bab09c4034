/*
 * Each presenter call wraps one GameVideoApi request in request, which runs it on the io scheduler
 * and hands the result, or null on error, to a callback on the main thread. Hot words and videos
 * pass on their data only for state "1"; a like passes the whole result, so the view reads its
 * state itself.
 */
package lib.app.gamevideo.mvp.presenter;

import android.content.Context;

import com.torvenix.gamevideo.bean.GVSearchVideoBean;
import com.torvenix.gamevideo.bean.GVSearchWordBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import app.util.PublicParams;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.app.gamevideo.mvp.contract.SearchContract;
import lib.core.commons.ui.support.BaseObserver;
import lib.core.gamevideo.api.GameVideoApi;

/** Sends the short-video search's requests; answers come back on the main thread, null on failure. */
public class SearchPresenter implements SearchContract.Presenter {
    private final SearchContract.View view;

    public SearchPresenter(SearchContract.View view) {
        this.view = view;
    }

    @Override
    public void loadHotWords() {
        // The view serves as the Context only when it is one; otherwise PublicParams receives
        // null.
        Map<String, String> params = PublicParams.getStringParams(view instanceof Context ? (Context) view : null);
        request(GameVideoApi.getInstance().loadHotWords(params), result -> view.showHotWords(result == null || !"1".equals(result.getState()) ? null : result.getData()));
    }

    @Override
    public void searchVideos(Map<String, String> params) {
        // The caller builds the whole parameter map; nothing is added to it here.
        request(GameVideoApi.getInstance().searchVideos(params), result -> view.showVideos(result == null || !"1".equals(result.getState()) ? null : result.getData()));
    }

    @Override
    public void likeVideo(Map<String, String> params) {
        request(GameVideoApi.getInstance().likeVideo(params), view::onPraiseResult);
    }

    /**
     * A single generic path serves all three requests; the null sent on error is why the two list
     * callbacks check result for null before its state.
     */
    private static <T> void request(Observable<T> observable, Consumer<T> answer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onNext(T result) {
                        answer.accept(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        answer.accept(null);
                    }
                });
    }
}
