/*
 * Requests the dress-up user info, a list of head frames and the wear-a-frame action, each on the
 * io scheduler with answers on the main thread. Every subscription goes into one
 * CompositeDisposable. Each callback checks the view first, because detachView nulls it and clears
 * pending requests. Requests started after detachView still run, but their answers are dropped.
 */
package app.forum.core.ui.mvp.presenter;

import android.content.Context;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;

import java.util.Map;

import app.common.lib.forum.Constants;
import app.forum.core.data.api.ForumApi;
import app.forum.core.data.bean.head.HeadListBean;
import app.forum.core.ui.view.DressUpView;
import app.modules.forum.data.entity.bean.DressUpInfo;
import app.util.RequestParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the dress-up screen's user (picture, frame, titles) and the head frames, and wears a
 * frame; the answers go to the DressUpView until detachView.
 */
public class DressUpPresenter {
    private final Context context;
    private DressUpView view;
    /**
     * detachView uses clear(), which in RxJava leaves the container open to new requests, unlike
     * dispose().
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    public DressUpPresenter(Context context, DressUpView view) {
        this.context = context;
        this.view = view;
    }

    public void loadUserInfo() {
        requests.add(ForumApi.getInstance().loadDressUpInfo(RequestParams.getStringParams(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserInfo, e -> showError(e.getMessage())));
    }

    private void onUserInfo(GVDataObject<DressUpInfo> result) {
        if (view == null) {
            return;
        }
        // Success needs both the success state and non-null data; otherwise the server's msg goes
        // to showError.
        if (Constants.STATE_SUCCESS.equals(result.getState()) && result.getData() != null) {
            view.onUserInfoLoaded(result.getData());
        } else {
            view.showError(result.getMsg());
        }
    }

    /** The frames of the kind labelId ("1" head frames). */
    public void loadHeadList(String labelId) {
        Map<String, String> params = RequestParams.getStringParams(context);
        params.put("label_id", labelId);
        requests.add(ForumApi.getInstance().loadHeadList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (view != null) {
                        view.onHeadListLoaded(bean);
                    }
                }, e -> showError(e.getMessage())));
    }

    /** Wears the frame headId at headUrl; an empty id takes the frame off. */
    public void useHead(String headId, String headUrl) {
        Map<String, String> params = RequestParams.getStringParams(context);
        // A null id is sent as an empty string, the same as taking the frame off.
        params.put("head_id", headId == null ? "" : headId);
        requests.add(ForumApi.getInstance().useHead(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    if (view != null) {
                        view.onHeadUsed(msg, headUrl);
                    }
                }, e -> {
                    // A thrown error becomes a MsgInfo carrying the exception's message. The view
                    // then handles success and failure in one callback, together with the url it
                    // asked for.
                    MsgInfo failed = new MsgInfo();
                    failed.msg = e.getMessage();
                    if (view != null) {
                        view.onHeadUsed(failed, headUrl);
                    }
                }));
    }

    private void showError(String msg) {
        if (view != null) {
            view.showError(msg);
        }
    }

    public void detachView() {
        // The view is nulled first, so any answer already queued on the main thread meets the null
        // checks and is dropped.
        view = null;
        requests.clear();
    }
}
