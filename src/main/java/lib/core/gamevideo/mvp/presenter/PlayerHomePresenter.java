/*
 * Runs two requests through GameVideoApi on the io scheduler and delivers each result to the View
 * on the main thread. A user page is passed on only when its state is "1", while a follow answer
 * is passed on whatever its state, so the view must check that itself. On failure, BaseObserver's
 * own onError runs first and then the view is told null.
 */
package lib.core.gamevideo.mvp.presenter;

import com.torvenix.gamevideo.bean.GVUserBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.core.commons.ui.support.BaseObserver;
import lib.core.gamevideo.api.GameVideoApi;
import lib.core.gamevideo.mvp.contract.PlayerHomeContract;

/** Loads a user's short-video home and sends follow changes; answers come back on the main thread. */
public class PlayerHomePresenter implements PlayerHomeContract.Presenter {
    private final PlayerHomeContract.View view;

    public PlayerHomePresenter(PlayerHomeContract.View view) {
        this.view = view;
    }

    @Override
    public void getUserInfo(Map<String, String> params) {
        GameVideoApi.getInstance().loadUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<GVUserBean>>() {
                    @Override
                    public void onNext(GVDataObject<GVUserBean> result) {
                        // State "1" is the only one that yields data; any other state gives the
                        // view the same null as a failed request, so the view cannot tell the two
                        // apart.
                        view.onUserInfoLoaded("1".equals(result.getState()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps BaseObserver's own error handling ahead of the view's null
                        // callback.
                        super.onError(e);
                        view.onUserInfoLoaded(null);
                    }
                });
    }

    @Override
    public void follow(Map<String, String> params) {
        GameVideoApi.getInstance().followUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject>() {
                    @Override
                    public void onNext(GVDataObject result) {
                        // The raw answer goes through unchecked, so the view reads its state
                        // itself; null here only means the request failed.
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
