package app.forum.core.ui.view;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.TitleInfo;

import java.util.ArrayList;

import app.forum.core.data.bean.entity.TitleListResult;

/** What TitlePresenter hands to the dress-up title page. */
public interface TitleView {
    void onNewTitleResult(TitleListResult bean);

    void showError(String errorMsg);

    void showLoading(String msg);

    void hideLoading();

    /** The answer to wearing the titles selectorTitle. */
    void onOwnTitleResult(MsgInfo bean, ArrayList<TitleInfo> selectorTitle);

    void onTitleActionResult(MsgInfo bean, String msg);
}
