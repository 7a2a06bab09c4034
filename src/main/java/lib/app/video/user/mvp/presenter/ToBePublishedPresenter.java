/*
 * Asks GameVideoApi for one page of waiting videos, running the call on an io thread and answering
 * on the main thread. The caller builds the whole parameter map, paging included; nothing is added
 * here.
 */
package lib.app.video.user.mvp.presenter;

import com.torvenix.forum.user.bean.ToBePulishedData;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.app.video.user.mvp.contract.ToBePublishedContract;
import lib.core.commons.ui.support.BaseObserver;
import lib.core.gamevideo.api.GameVideoApi;

/**
 * Loads a page of the videos that wait to be published through the game-video service; a refused
 * or failed request answers null, on the main thread.
 */
public class ToBePublishedPresenter implements ToBePublishedContract.Presenter {
    /**
     * The screen that gets each page or null; set once in the constructor.
     */
    private final ToBePublishedContract.View view;

    public ToBePublishedPresenter(ToBePublishedContract.View view) {
        this.view = view;
    }

    @Override
    public void requestList(Map<String, String> params) {
        GameVideoApi.getInstance().loadToBePublished(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<List<ToBePulishedData>>>() {
                    @Override
                    public void onNext(GVDataObject<List<ToBePulishedData>> result) {
                        // State "1" passes the page's data as it is; any other state gives null.
                        view.showPublishedList("1".equals(result.getState()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After BaseObserver logs the failure the view gets null, so a failed
                        // request and a refused one look the same to it.
                        super.onError(e);
                        view.showPublishedList(null);
                    }
                });
    }
}
