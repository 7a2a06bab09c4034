package app.modules.forum.user.info.presenter;

import com.torvenix.forum.user.bean.ForumUserData;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

import app.forum.core.data.api.ForumApi;
import app.modules.forum.user.info.mvp.contract.ForumUserPresenter;
import app.modules.forum.user.info.mvp.contract.ForumUserView;
import app.modules.forum.util.ForumConstants;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.core.commons.ui.support.BaseObserver;
import lib.core.gamevideo.api.GameVideoApi;

/**
 * Loads the user's page from the forum service (the signed-in user's, or "user_id"'s) and sends
 * follow changes through the game-video service; answers come back on the main thread. A failed
 * page load binds nothing; a failed follow answers null.
 */
public class ForumUserPresenterImpl implements ForumUserPresenter {
    private final ForumUserView view;

    public ForumUserPresenterImpl(ForumUserView view) {
        this.view = view;
    }

    @Override
    public void getUserInfo(Map<String, String> params) {
        ForumApi.getInstance().loadUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<ForumUserData>>() {
                    @Override
                    public void onNext(GVDataObject<ForumUserData> result) {
                        if (ForumConstants.SUCCESS_STATE.equals(result.getState())) {
                            view.bindUserData(result.getData());
                        }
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
