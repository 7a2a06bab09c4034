/*
 * Sends the release screen's three requests to GameVideoApi, runs them on an io thread and
 * delivers the answers on the main thread. The upload-info and publish requests start from the
 * public parameters plus the user's token. The upload-info answer also builds OssHelper's client
 * before the view hears of it. Publish and resubmission share answer(), which passes the body back
 * unchanged, or null on failure.
 */
package lib.app.video.mvp.presenter;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo;

import java.util.Map;

import app.base.BaseApplication;
import app.download3.SystemUserCache;
import app.util.PublicParams;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.app.video.mvp.contract.VideoReleaseContract;
import lib.app.video.utils.OssHelper;
import lib.core.commons.ui.support.BaseObserver;
import lib.core.gamevideo.api.GameVideoApi;

/**
 * The release screen's requests on the game-video service. The upload targets come back only when
 * the service says "1", else null (they also set up OssHelper's client); a publish or resubmission comes back as answered (the screen
 * shows a refusal's message), or null when the request failed.
 */
public class VideoReleasePresenter implements VideoReleaseContract.Presenter {
    private final VideoReleaseContract.View view;

    public VideoReleasePresenter(VideoReleaseContract.View view) {
        this.view = view;
    }

    @Override
    public void requestUploadInfo() {
        // A fresh parameter map for each call; with no signed-in user the token goes as an empty
        // string (see token()).
        Map<String, String> params = PublicParams.getStringParams(BaseApplication.baseApplication);
        params.put("token", token());
        GameVideoApi.getInstance().loadUploadInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<GVUploadInfo>>() {
                    @Override
                    public void onNext(GVDataObject<GVUploadInfo> result) {
                        // Only state "1" counts as success; any other state reaches the view as
                        // null, like a failed request.
                        GVUploadInfo info = "1".equals(result.getState()) ? result.getData() : null;
                        // The client is built before the view is told, so an upload started from
                        // onUploadInfo finds OssHelper.getClient() ready.
                        if (info != null) OssHelper.getInstance().init(BaseApplication.baseApplication, info);
                        view.onUploadInfo(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver logs the failure; the view then gets null, the same as a
                        // refused answer.
                        super.onError(e);
                        view.onUploadInfo(null);
                    }
                });
    }

    @Override
    public void publishVideo(String videoUrl, String title, String gameName, String gameId, String statisticsNo,
                             String coverUrl, int width, int height, long duration) {
        Map<String, String> params = PublicParams.getStringParams(BaseApplication.baseApplication);
        params.put("token", token());
        params.put("statistics_no", statisticsNo);
        params.put("video_url", videoUrl);
        params.put("video_cover_img", coverUrl);
        params.put("title", title);
        params.put("app_id", gameId);
        params.put("app_name", gameName);
        // Numbers go as decimal text, e.g. width 1080, height 1920 and duration 15000 become
        // "1080", "1920" and "15000".
        params.put("width", String.valueOf(width));
        params.put("height", String.valueOf(height));
        params.put("duration", String.valueOf(duration));
        answer(GameVideoApi.getInstance().publishVideo(params));
    }

    @Override
    public void submitAudit(Map<String, Object> params) {
        // The caller's map goes out as it is; no public parameters or token are added here.
        answer(GameVideoApi.getInstance().submitAudit(params));
    }

    /**
     * The body reaches the view whatever its state, so the screen tells success from refusal; a
     * non-2xx status or empty body becomes an IOException in GameVideoApi.call and ends in onError
     * as null.
     */
    private void answer(Observable<GVDataObject> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject>() {
                    @Override
                    public void onNext(GVDataObject result) {
                        view.onPublishResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onPublishResult(null);
                    }
                });
    }

    /**
     * Empty when there is no cached user or it has no token, so the map never gets a null token.
     */
    private static String token() {
        SystemUserCache user = SystemUserCache.getInstance();
        return user == null || user.token == null ? "" : user.token;
    }
}
