package app.forum.core.ui.view;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.TitleInfo;

import java.util.ArrayList;

import app.forum.core.data.bean.head.HeadListBean;
import app.modules.forum.data.entity.bean.DressUpInfo;

/**
 * What DressUpPresenter hands to the dress-up screen (the user's picture, frame and titles) and to
 * its head page (the frames and the answer to wearing one); each side takes what it asks for.
 */
public interface DressUpView {
    void showError(String msg);

    void showLoading(String msg);

    void hideLoading();

    default void onUserInfoLoaded(DressUpInfo data) {
    }

    default void onHeadListLoaded(HeadListBean headsBean) {
    }

    default void onHeadUsed(MsgInfo msgInfo, String headUrl) {
    }

    default void onTitleUsed(MsgInfo msgInfo, ArrayList<TitleInfo> newUseTitle) {
    }
}
