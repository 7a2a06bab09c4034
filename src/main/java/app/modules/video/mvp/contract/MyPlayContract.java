package app.modules.video.mvp.contract;

import com.torvenix.gamevideo.bean.GVUserBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

/** The user's own short-video home: the page asks for the user's figures; null when the request failed. */
public interface MyPlayContract {
    interface View {
        void onDataReceived(GVDataObject dataObject);

        void onUserInfoLoaded(GVUserBean userBean);
    }

    interface Presenter {
        void getUserInfo(Map<String, String> params);
    }
}
