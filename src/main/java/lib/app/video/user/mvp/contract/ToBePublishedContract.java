package lib.app.video.user.mvp.contract;

import com.torvenix.forum.user.bean.ToBePulishedData;

import java.util.List;
import java.util.Map;

/** The user's videos that wait to be published, a page at a time. */
public interface ToBePublishedContract {
    interface View {
        /** A page of the list, or null when the request failed. */
        void showPublishedList(List<ToBePulishedData> list);
    }

    interface Presenter {
        void requestList(Map<String, String> params);
    }
}
