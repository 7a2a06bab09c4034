package lib.core.gamevideo.mvp.contract;

import com.torvenix.gamevideo.bean.GVUserBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

/** A user's short-video home: the user's page (null when it failed) and follow changes (null on failure). */
public interface PlayerHomeContract {
    interface View {
        void onUserInfoLoaded(GVUserBean userBean);

        void onFollowResult(GVDataObject response);
    }

    interface Presenter {
        void getUserInfo(Map<String, String> params);

        void follow(Map<String, String> params);
    }
}
