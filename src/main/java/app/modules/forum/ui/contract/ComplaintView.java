package app.modules.forum.ui.contract;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;

import app.modules.forum.data.entity.bean.ComplaintInfo;

/** What ComplaintPresenter hands to the complaint screen. */
public interface ComplaintView {
    void showLoading(String msg);

    void showError(String msg);

    void hideLoading();

    void onMessage(String msg);

    void onComplaintInfoLoaded(ComplaintInfo info);

    void onComplaintResult(MsgInfo info);
}
