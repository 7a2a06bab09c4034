package lib.forum.core.ui.view;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.AuditBean;

/** What AuditPresenter hands to the audit list pages (posts, replies, comments). */
public interface AuditView {
    /** The board's audit counts. */
    void showAuditData(AuditBean auditBean);

    /** A page of items waiting for audit. */
    void showAuditList(AuditBean auditBean);

    /** The answer to an audit decision. */
    void showMessage(MsgInfo msgInfo);

    /** 1001: the first page is empty; 1002: a later page is empty or a page failed. */
    void onLoadStatus(int status);

    void showLoading(String msg);

    void showError(String msg);

    void hideLoading();
}
