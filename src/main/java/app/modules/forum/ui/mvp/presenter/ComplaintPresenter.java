package app.modules.forum.ui.mvp.presenter;

import android.content.Context;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;

import java.util.Map;

import app.forum.core.data.api.ForumApi;
import app.modules.forum.data.entity.bean.ComplaintInfo;
import app.modules.forum.ui.contract.ComplaintView;
import app.util.RequestParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The complaint screen's requests: what is reported ("flag" 0 post, 1 reply, 2 sub-reply, and
 * "b_id" its id) with the reasons to choose from, and the complaint itself.
 */
public class ComplaintPresenter {
    private final Context context;
    private final ComplaintView view;
    private final String complaintType;
    private final String targetId;

    public ComplaintPresenter(Context context, ComplaintView view, String complaintType, String targetId) {
        this.context = context;
        this.view = view;
        this.complaintType = complaintType;
        this.targetId = targetId;
    }

    public void loadComplaintInfo() {
        Map<String, String> params = RequestParams.getStringParams(context);
        if (complaintType != null) {
            params.put("flag", complaintType);
        }
        if (targetId != null) {
            params.put("b_id", targetId);
        }
        view.showLoading("加载中...");
        ForumApi.getInstance().loadComplaintInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    view.hideLoading();
                    if (info.state == 1 && info.data != null) {
                        view.onComplaintInfoLoaded(info);
                    } else {
                        view.showError(info.msg);
                    }
                }, e -> {
                    view.hideLoading();
                    view.showError(e.getMessage());
                });
    }

    public void submitComplaint(String type, String targetId, String userId, String nickname, int reasonId, String reasonContent, String describe) {
        Map<String, String> params = RequestParams.getStringParams(context);
        params.put("flag", type);
        params.put("b_id", targetId);
        params.put("complaint_user_id", userId);
        params.put("complaint_user_nick", nickname);
        params.put("reason_id", String.valueOf(reasonId));
        params.put("reason_content", String.valueOf(reasonContent));
        if (describe != null) {
            params.put("describe", describe);
        }
        view.showLoading("提交中...");
        ForumApi.getInstance().submitComplaint(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.hideLoading();
                    view.onComplaintResult(result);
                }, e -> {
                    view.hideLoading();
                    MsgInfo failed = new MsgInfo();
                    failed.msg = "网络异常，请稍后再试";
                    view.onComplaintResult(failed);
                });
    }
}
