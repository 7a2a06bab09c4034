package lib.app.video.mvp.contract;

import com.torvenix.gamevideo.bean.GVReportShareBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;

/** The video report screen: the report types, and the answer to a report (null when it failed). */
public interface VideoReportContract {
    interface View {
        void showReportTypes(List<GVReportShareBean> reportItems);

        void showReportResult(GVDataObject gvDataObject);
    }

    interface Presenter {
        void getReportTypes();

        void submitReport(String videoId, String content, String typeId, String state);
    }
}
