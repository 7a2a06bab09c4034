/*
 * Sends the report screen's two requests to GameVideoApi on an io thread and delivers the answers
 * on the main thread. Both start from the public parameters built with the given context; a report
 * adds the video, note, type and state. Only answers with state "1" reach the view as data.
 */
package lib.app.video.mvp.presenter;

import android.content.Context;

import com.torvenix.gamevideo.bean.GVReportShareBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;
import java.util.Map;

import app.util.PublicParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.app.video.mvp.contract.VideoReportContract;
import lib.core.commons.ui.support.BaseObserver;
import lib.core.gamevideo.api.GameVideoApi;

/**
 * The video report screen's requests on the game-video service: the report types, and a report
 * of "video_id" with the chosen type ("report_type_id"), the note and the video's "state". A report
 * the service does not take ("state" other than "1") or that fails comes back as null.
 */
public class VideoReportPresenter implements VideoReportContract.Presenter {
    /**
     * Used only to build the public parameters for each request.
     */
    private final Context context;
    private final VideoReportContract.View view;

    public VideoReportPresenter(Context context, VideoReportContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getReportTypes() {
        GameVideoApi.getInstance().loadReportTypes(PublicParams.getStringParams(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<List<GVReportShareBean>>>() {
                    @Override
                    public void onNext(GVDataObject<List<GVReportShareBean>> result) {
                        // State "1" passes the type list; any other state gives the view null.
                        view.showReportTypes("1".equals(result.getState()) ? result.getData() : null);
                    }
                });
    }

    @Override
    public void submitReport(String videoId, String content, String typeId, String state) {
        Map<String, String> params = PublicParams.getStringParams(context);
        // Null id, note and state are sent as empty strings; the type id is put as given.
        params.put("video_id", videoId == null ? "" : videoId);
        params.put("content", content == null ? "" : content);
        params.put("report_type_id", typeId);
        params.put("state", state == null ? "" : state);
        GameVideoApi.getInstance().reportVideo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject>() {
                    @Override
                    public void onNext(GVDataObject result) {
                        // An accepted report hands the whole answer over; a refusal here, and a
                        // failed request in onError, both give null.
                        view.showReportResult("1".equals(result.getState()) ? result : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showReportResult(null);
                    }
                });
    }
}
