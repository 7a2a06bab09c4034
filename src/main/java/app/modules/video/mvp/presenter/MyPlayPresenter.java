package app.modules.video.mvp.presenter;

import com.torvenix.gamevideo.bean.GVUserBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

import app.modules.video.mvp.contract.MyPlayContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.core.commons.ui.support.BaseObserver;
import lib.core.gamevideo.api.GameVideoApi;

/** Loads the user's own short-video home; the answer comes back on the main thread. */
public class MyPlayPresenter implements MyPlayContract.Presenter {
    private final MyPlayContract.View view;

    public MyPlayPresenter(MyPlayContract.View view) {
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
                        view.onUserInfoLoaded("1".equals(result.getState()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onUserInfoLoaded(null);
                    }
                });
    }
}
