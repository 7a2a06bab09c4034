package lib.app.video.mvp.contract;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo;

import java.util.Map;

/** The video release screen: where to upload (null when the request failed), and the answer to a publish or an audit resubmission (null when it failed). */
public interface VideoReleaseContract {
    interface View {
        void onPublishResult(GVDataObject gvDataObject);

        void onUploadInfo(GVUploadInfo gvUploadInfo);
    }

    interface Presenter {
        void requestUploadInfo();

        void publishVideo(String videoUrl, String title, String gameName, String gameId, String statisticsNo,
                          String coverUrl, int width, int height, long duration);

        void submitAudit(Map<String, Object> params);
    }
}
