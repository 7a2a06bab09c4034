/*
 * Carries out the comment contract against the game-video API. Each method starts from the
 * PublicParams map, adds its own fields, subscribes on the IO scheduler and delivers results on
 * the main thread. Loading a page reports to the CommentView, while publishing, replying and
 * praising go through send and report to the given callback. A response state of "1" counts as
 * success; any other state, or a stream error, counts as failure.
 */
package shared.app.video.mvp.presenter;

import android.content.Context;

import com.torvenix.gamevideo.bean.GVHomeCommentsBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

import app.util.PublicParams;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.core.commons.ui.support.BaseObserver;
import lib.core.gamevideo.api.GameVideoApi;
import shared.app.video.callback.RequestCallback;
import shared.app.video.mvp.contracts.comment.CommentPresenter;
import shared.app.video.mvp.contracts.comment.CommentView;

/** Sends the comment screen's requests to the game-video service; answers come back on the main thread. */
public class CommentPresenterImpl implements CommentPresenter {
    /**
     * Used only to build each request's public parameters; the view receives the comment pages.
     */
    private final Context context;
    private final CommentView view;

    public CommentPresenterImpl(Context context, CommentView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadComments(String videoId, int pageStart, int pageMax) {
        // Each request starts from the PublicParams map for this context and then adds its own
        // keys.
        Map<String, String> params = PublicParams.getStringParams(context);
        params.put("video_id", videoId);
        // Page bounds travel as strings: pageStart 0 with pageMax 20 sends page_start "0" and
        // page_max "20".
        params.put("page_start", String.valueOf(pageStart));
        params.put("page_max", String.valueOf(pageMax));
        GameVideoApi.getInstance().loadComments(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<GVHomeCommentsBean>>() {
                    @Override
                    public void onNext(GVDataObject<GVHomeCommentsBean> result) {
                        // The view gets the data only when the state is "1". Any other state hands
                        // it null, just as a network error does, so the view cannot tell the two
                        // apart.
                        view.onCommentsLoaded("1".equals(result.getState()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs before the view is told.
                        super.onError(e);
                        view.onCommentsLoaded(null);
                    }
                });
    }

    @Override
    public void publishComment(String videoId, String content, String atIds, String deviceId, RequestCallback<GVDataObject> callback) {
        Map<String, String> params = PublicParams.getStringParams(context);
        params.put("video_id", videoId);
        params.put("content", content);
        // atIds and deviceId are put as given, and the device id goes under the imei key.
        params.put("at_ids", atIds);
        params.put("imei", deviceId);
        send(GameVideoApi.getInstance().addComment(params), callback);
    }

    @Override
    public void replyComment(String commentId, String content, String replyUserId, String atIds, String deviceId, RequestCallback<GVDataObject> callback) {
        Map<String, String> params = PublicParams.getStringParams(context);
        params.put("comment_id", commentId);
        params.put("content", content);
        params.put("reply_user_id", replyUserId);
        params.put("at_ids", atIds);
        params.put("imei", deviceId);
        send(GameVideoApi.getInstance().replyComment(params), callback);
    }

    @Override
    public void praiseComment(String commentId, String replyId, String flag, RequestCallback<GVDataObject> callback) {
        Map<String, String> params = PublicParams.getStringParams(context);
        params.put("comment_id", commentId);
        // reply_id is added only when set, so a null replyId praises the comment itself.
        if (replyId != null) {
            params.put("reply_id", replyId);
        }
        // The flag is passed through as given: "1" praises and "2" takes the praise back.
        params.put("flag", flag);
        send(GameVideoApi.getInstance().praiseComment(params), callback);
    }

    /**
     * Shared by the three write calls. On state "1" the callback gets the whole response; on any
     * other state it gets the server's msg.
     */
    private void send(Observable<GVDataObject> request, RequestCallback<GVDataObject> callback) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject>() {
                    @Override
                    public void onNext(GVDataObject result) {
                        if ("1".equals(result.getState())) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the callback gets "" as its
                        // reason.
                        super.onError(e);
                        callback.onFailure("");
                    }
                });
    }
}
