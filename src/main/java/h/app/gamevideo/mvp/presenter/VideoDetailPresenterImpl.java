/*
 * Each call sends one request to GameVideoApi on the io scheduler. Details and comments are
 * answered through the view, like and follow through the caller's RequestCallback by way of send,
 * and the download and watch-time reports answer nobody. The context is kept only to build the
 * shared public parameters for the two reports; the other four requests take the caller's map as
 * it is.
 */
package h.app.gamevideo.mvp.presenter;

import android.content.Context;

import com.torvenix.gamevideo.bean.GVVideoDetailsBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

import app.util.PublicParams;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.core.commons.ui.support.BaseObserver;
import lib.core.gamevideo.api.GameVideoApi;
import shared.app.video.callback.RequestCallback;
import h.app.gamevideo.mvp.contract.VideoDetailContract;

/** Sends the video detail screen's requests to the game-video service; answers come back on the main thread. */
public class VideoDetailPresenterImpl implements VideoDetailContract.VideoDetailPresenter {
    /**
     * Used only by reportDownload and reportWatchTime, as the source for PublicParams.
     */
    private final Context context;
    private final VideoDetailContract.VideoDetailView view;

    public VideoDetailPresenterImpl(Context context, VideoDetailContract.VideoDetailView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadVideoDetails(Map<String, String> params) {
        GameVideoApi.getInstance().loadVideoDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<GVVideoDetailsBean>>() {
                    @Override
                    public void onNext(GVDataObject<GVVideoDetailsBean> result) {
                        // Only state "1" passes the data on; any other state reaches the view as
                        // null, the same as a failed request.
                        view.onDetailsLoaded("1".equals(result.getState()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onDetailsLoaded(null);
                    }
                });
    }

    @Override
    public void sendComment(Map<String, String> params) {
        GameVideoApi.getInstance().addComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject>() {
                    @Override
                    public void onNext(GVDataObject result) {
                        // Unlike loadVideoDetails, the whole result goes to the view whatever its
                        // state, so the view must read the state itself; only a request error
                        // gives null.
                        view.onCommentSubmitted(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onCommentSubmitted(null);
                    }
                });
    }

    @Override
    public void likeVideo(Map<String, String> params, RequestCallback callback) {
        // Like and follow share send, so both judge success by state "1" in the same way.
        send(GameVideoApi.getInstance().likeVideo(params), callback);
    }

    @Override
    public void followUser(Map<String, String> params, RequestCallback callback) {
        send(GameVideoApi.getInstance().followUser(params), callback);
    }

    @Override
    public void reportDownload(long userId, int videoId, String appId) {
        Map<String, String> params = PublicParams.getStringParams(context);
        params.put("user_id", String.valueOf(userId));
        params.put("video_id", String.valueOf(videoId));
        params.put("app_id", appId);
        // Fire-and-forget: there is no observeOn because onNext does nothing and no view is
        // touched; an error goes only to BaseObserver's default onError.
        GameVideoApi.getInstance().reportDownload(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<GVDataObject>() {
                    @Override
                    public void onNext(GVDataObject result) {
                    }
                });
    }

    @Override
    public void reportWatchTime(int videoId, long seconds) {
        Map<String, String> params = PublicParams.getStringParams(context);
        params.put("video_id", String.valueOf(videoId));
        // The watch time goes as whole seconds; for example reportWatchTime(7, 95) sends video_id
        // "7" and watch_second "95".
        params.put("watch_second", String.valueOf(seconds));
        GameVideoApi.getInstance().recordVideoWatched(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<GVDataObject>() {
                    @Override
                    public void onNext(GVDataObject result) {
                    }
                });
    }

    /**
     * The request and its result are raw GVDataObject, so getData hands an untyped value to
     * onSuccess.
     */
    @SuppressWarnings("unchecked")
    private void send(Observable<GVDataObject> request, RequestCallback callback) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject>() {
                    @Override
                    public void onNext(GVDataObject result) {
                        // State "1" hands the data to onSuccess; any other state hands the
                        // server's msg to onFailure.
                        if ("1".equals(result.getState())) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onFailure(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A request error reaches onFailure with an empty message in place of the
                        // server's, after BaseObserver's own handling.
                        callback.onFailure("");
                    }
                });
    }
}
