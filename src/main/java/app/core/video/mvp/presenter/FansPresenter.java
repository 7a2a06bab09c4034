/*
 * Each request sends its params to GameVideoApi, runs on the io scheduler and delivers to a
 * BaseObserver on the main thread. A fans-list reply reaches the view as its list only when state
 * is "1", otherwise as null. A follow reply reaches the view whole. On error, each observer lets
 * BaseObserver handle the throwable first, then gives the view null.
 */
package app.core.video.mvp.presenter;

import app.core.video.mvp.contract.FansContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.core.commons.ui.support.BaseObserver;
import lib.core.gamevideo.api.GameVideoApi;

import com.torvenix.gamevideo.bean.GVFansBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;
import java.util.Map;

/**
 * Loads the fans or follows list ("state" 0 or 1 in the params) and sends follow changes, through
 * the game-video service; answers come back on the main thread.
 */
public class FansPresenter implements FansContract.Presenter {
    /**
     * Every callback that touches this view runs on the main thread because of observeOn.
     */
    private final FansContract.View view;

    public FansPresenter(FansContract.View view) {
        this.view = view;
    }

    @Override
    public void loadFansList(Map<String, String> params) {
        GameVideoApi.getInstance().loadFansList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<List<GVFansBean>>>() {
                    @Override
                    public void onNext(GVDataObject<List<GVFansBean>> result) {
                        // Any state other than "1", including null, gives the view the same null
                        // as a network failure, so the view cannot tell the two apart.
                        view.showFansList("1".equals(result.getState()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's own error handling runs before the view is told.
                        super.onError(e);
                        view.showFansList(null);
                    }
                });
    }

    @Override
    public void followUser(Map<String, String> params) {
        GameVideoApi.getInstance().followUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject>() {
                    @Override
                    public void onNext(GVDataObject result) {
                        // The reply is passed on unchecked, so the view must read its state
                        // itself.
                        view.onFollowResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onFollowResult(null);
                    }
                });
    }
}
