package app.core.video.mvp.contract;

import com.torvenix.gamevideo.bean.GVFansBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;
import java.util.Map;

/**
 * The fans and follows lists: the page asks for a page of users or a follow change; the presenter
 * answers with the list (null when the request failed) or the service's reply (null on failure).
 */
public interface FansContract {
    interface View {
        void showFansList(List<GVFansBean> list);

        void onFollowResult(GVDataObject result);
    }

    interface Presenter {
        void loadFansList(Map<String, String> params);

        void followUser(Map<String, String> params);
    }
}
