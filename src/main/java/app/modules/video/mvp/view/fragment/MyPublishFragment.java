package app.modules.video.mvp.view.fragment;

import lib.core.gamevideo.mvp.view.fragment.base.BaseVideoFragment;

/** The own short-video home's 发布 tab: the published videos' list page and the audit figures (its list stands nowhere; see BaseVideoFragment). */
public class MyPublishFragment extends BaseVideoFragment {
    public final BaseVideoFragment videoListFragment = new BaseVideoFragment();
    public String playReview;
    public int auditPassNum;
    public int inAuditNum;

    public void setPlayReview(String playReview) {
        this.playReview = playReview;
    }

    public void updateAuditCount(int auditPassNum, int inAuditNum) {
        this.auditPassNum = auditPassNum;
        this.inAuditNum = inAuditNum;
    }
}
